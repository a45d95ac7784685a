package gms;

/** A client of a Play services API. */
public interface ApiClient {
}
