// SKELETON: stand-in for the mod's service, to be written by the networking helper
package standin;

public class ServiceStandIn {
    public static void start(int port, long... users) throws Exception { }
}
