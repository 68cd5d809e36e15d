/*
 * Plain mutable holder for one process, built by RunningProcessQuery; memorySize stays 0 until a
 * caller measures it.
 */
package unnamed;

/**
 * A running process: its name, pid, uid and the memory it holds (bytes; 0 when unknown or not measured).
 */
public class RunningProcessInfo {
    public String processName;
    public int pid;
    public int uid;
    public long memorySize;

    public RunningProcessInfo(String processName, int pid, int uid) {
        this.processName = processName;
        this.pid = pid;
        this.uid = uid;
    }
}
