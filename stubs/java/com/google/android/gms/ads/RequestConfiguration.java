// Stand-in for the Google Mobile Ads SDK request configuration, which is not served.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
    public enum PublisherPrivacyPersonalizationState { DEFAULT, ENABLED, DISABLED }

    /**
     * This stub has no getters for the state or test device ids, unlike the SDK's
     * getPublisherPrivacyPersonalizationState and getTestDeviceIds.
     */
    private final PublisherPrivacyPersonalizationState state;
    private final List<String> testDeviceIds;

    private RequestConfiguration(PublisherPrivacyPersonalizationState state, List<String> testDeviceIds) {
        this.state = state;
        this.testDeviceIds = testDeviceIds;
    }

    public static class Builder {
        private PublisherPrivacyPersonalizationState state = PublisherPrivacyPersonalizationState.DEFAULT;
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder setPublisherPrivacyPersonalizationState(PublisherPrivacyPersonalizationState state) {
            this.state = state;
            return this;
        }

        public Builder setTestDeviceIds(List<String> ids) {
            testDeviceIds.clear();
            if (ids != null) testDeviceIds.addAll(ids);
            return this;
        }

        public RequestConfiguration build() { return new RequestConfiguration(state, testDeviceIds); }
    }
}
