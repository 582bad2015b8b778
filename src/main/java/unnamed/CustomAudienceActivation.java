/*
 * Static helper that sets the activation time on a FetchAndJoinCustomAudienceRequest builder and
 * returns the result of setActivationTime for chaining.
 */
package unnamed;

import android.adservices.customaudience.FetchAndJoinCustomAudienceRequest;

import java.time.Instant;

public abstract class CustomAudienceActivation {

    public static FetchAndJoinCustomAudienceRequest.Builder withActivationTime(FetchAndJoinCustomAudienceRequest.Builder builder, Instant instant) {
        return builder.setActivationTime(instant);
    }
}
