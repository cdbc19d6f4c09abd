package loader;

// Stand-in for the image loader's URL model (a URL with headers); only its class is used as a registry key.
public final class UrlModel {
}
