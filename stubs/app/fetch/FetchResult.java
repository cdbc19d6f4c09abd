package app.fetch;

// Stand-in for the barcode library's writer result type (what app.error.Fetcher returns).
public interface FetchResult {
}
