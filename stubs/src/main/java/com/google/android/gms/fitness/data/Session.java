/*
 * Stand-in for Play services Fitness (not served here): a workout session. Only the data sets
 * inserted with it are kept here.
 */
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class Session {

    private Session() {
    }

    public static final class Builder {
        public Builder setName(String name) {
            return this;
        }

        public Builder setIdentifier(String identifier) {
            return this;
        }

        public Builder setDescription(String description) {
            return this;
        }

        public Builder setStartTime(long time, TimeUnit timeUnit) {
            return this;
        }

        public Builder setEndTime(long time, TimeUnit timeUnit) {
            return this;
        }

        public Builder setActivity(String activity) {
            return this;
        }

        public Session build() {
            return new Session();
        }
    }
}
