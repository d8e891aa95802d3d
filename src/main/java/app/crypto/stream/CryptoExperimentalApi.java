/*
 * Empty marker interface carrying the experimental annotation; it declares no methods.
 */
package app.crypto.stream;

import app.util.ExperimentalApi;

@ExperimentalApi
public interface CryptoExperimentalApi {
}
