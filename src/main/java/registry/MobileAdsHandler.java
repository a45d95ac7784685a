package registry;

/** The service that handles the mobile ads calls. */
public final class MobileAdsHandler {
}
