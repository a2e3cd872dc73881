/*
 * Stand-in for Play services Fitness (not served here): the data types the app asks access to,
 * as the OAuth scopes that Google sign-in requests and checks.
 */
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FitnessOptions implements GoogleSignInOptionsExtension {
    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final List<Scope> scopes;

    public FitnessOptions(Builder builder) {
        scopes = new ArrayList<>(builder.scopes);
    }

    @Override
    public int getExtensionType() {
        return FITNESS;
    }

    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    @Override
    public List<Scope> getImpliedScopes() {
        return new ArrayList<>(scopes);
    }

    public static final class Builder {
        private final Set<Scope> scopes = new LinkedHashSet<>();

        public Builder addDataType(DataType dataType, int access) {
            // Weight maps to the body scope, hydration to nutrition, and every other type to
            // activity. Google Fit gives some other types, such as location data, a scope of their
            // own.
            String area = dataType == DataType.TYPE_WEIGHT ? "body" : dataType == DataType.TYPE_HYDRATION ? "nutrition" : "activity";
            scopes.add(new Scope("https://www.googleapis.com/auth/fitness." + area + (access == ACCESS_WRITE ? ".write" : ".read")));
            return this;
        }
    }
}
