package app.init.registry;

import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The service registry, whose null checks now run through kotlin-stdlib's Intrinsics. */
public class ServiceRegistryTest {

    @Test
    public void registeredServiceIsFoundByItsInterface() {
        Initializable service = context -> { };
        ServiceRegistry.INSTANCE.register(Initializable.class.getName(), service);
        assertSame(service, ServiceLocator.INSTANCE.get(Initializable.class));
    }

    @Test(expected = NullPointerException.class)
    public void nullServiceIsRejected() {
        ServiceRegistry.INSTANCE.register("x", null);
    }
}
