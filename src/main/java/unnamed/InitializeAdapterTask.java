/*
 * Reaches through the host's parent and calls the chained a methods on its sdk. It passes parent.b
 * and then the adapter spec's t() value.
 */
package unnamed;

class InitializeAdapterTask implements Runnable
{
    final WrapperContext host;

    InitializeAdapterTask(WrapperContext host)
    {
        this.host = host;
    }

    public void run()
    {
        host.parent.c.sdk
                .a(host.parent.b)
                .a( host.parent.c.adapterSpec.t() );
    }
}
