/*
 * Runs one named adapter operation with a log call before and after it. If the operation throws,
 * the wrapper is disabled.
 */
package unnamed;

class AdapterOperationTask implements Runnable
{
    final MediationAdapterWrapper adapterWrapper;
    final String operationName;
    final Runnable operation;

    AdapterOperationTask(MediationAdapterWrapper adapterWrapper, String operationName, Runnable operation)
    {
        this.adapterWrapper = adapterWrapper;
        this.operationName = operationName;
        this.operation = operation;
    }

    public void run()
    {
        try
        {
            adapterWrapper.logger.a( "MediationAdapterWrapper", adapterWrapper.adapterName + ": running " + operationName + "..." );
            // If this throws, the finished log call is skipped and control goes straight to the
            // catch.
            operation.run();
            adapterWrapper.logger.a( "MediationAdapterWrapper", adapterWrapper.adapterName + ": finished " + operationName );
        }
        catch ( Throwable th )
        {
            adapterWrapper.logger.b( "MediationAdapterWrapper", "Unable to run adapter operation " + operationName + ", marking " + adapterWrapper.adapterName + " as disabled", th );
            // The reason is fail_ plus the operation name. For example, an operation named
            // "loadAd" gives "fail_loadAd".
            adapterWrapper.markDisabled( "fail_" + operationName );
        }
    }
}
