/*
 * Declares a Retrofit login call that POSTs an AuthEntity body with an Authorization header and
 * returns the wrapped response. A static helper calls it and can swap in an empty header.
 */
package com.cylara.core.helper.network;

import com.cylara.core.entity.AuthEntity;
import com.cylara.core.entity.RestResponseModel;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

// This is just for login request only

interface AuthService {

    @POST("v3/auth/login")
    @NotNull
    Call<RestResponseModel<Object>> login(
        @NotNull @Header("Authorization") String Authorization,
        @NotNull @Body AuthEntity innerBody
    );

    final class DefaultImpls {
        // Bit 1 of the mask selects the default (empty) authorization header
        public static Call login(AuthService service, String Authorization, AuthEntity innerBody, int mask, Object handler) {
            // A non-null handler always throws, so callers must pass null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: login");
            }
            // Example: with mask 1, "" is sent whatever Authorization holds. With mask 0, the
            // given header passes through unchanged.
            return service.login((mask & 1) != 0 ? "" : Authorization, innerBody);
        }
    }

}
