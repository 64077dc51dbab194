/*
 * Interface for anything that can hand back an AdView of any type.
 */
package app.presenter;

public interface AdViewProvider {
    AdView<?> getAdView();
}
