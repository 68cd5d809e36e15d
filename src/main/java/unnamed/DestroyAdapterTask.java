/*
 * Disables the wrapper with reason destroy, calls the adapter's onDestroy, then nulls the
 * reference that the later adapter tasks cast.
 */
package unnamed;

class DestroyAdapterTask implements Runnable
{
    final MediationAdapterWrapper wrapper;

    DestroyAdapterTask(MediationAdapterWrapper wrapper)
    {
        this.wrapper = wrapper;
    }

    public void run()
    {
        wrapper.markDisabled( "destroy" );
        wrapper.adapter.onDestroy();
        wrapper.adapter = null;
    }
}
