package com.mineto;

public class MinetoAdError {

    private final String errorMsg;

    public MinetoAdError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
