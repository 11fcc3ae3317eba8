/*
 * Picks one of two fixed home route strings from the login flag.
 */
package app.obreto;

public final class HomeRouteProvider {

    public static final HomeRouteProvider INSTANCE = new HomeRouteProvider();


    public final String routeFor(boolean isLogin) {
        return isLogin ? "stp_home" : "stp_home_nlgn";
    }
}
