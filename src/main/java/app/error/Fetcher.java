/*
 * Contract for fetching a URL with flags, version, format and data into a FetchResult.
 */
package app.error;

import java.util.Map;

import app.fetch.FetchResult;

public interface Fetcher {

    FetchResult fetch(String url, int flags, int versionId, int format, Map data);
}
