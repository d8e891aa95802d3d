package com.cylara.tenant.data.dataSource;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * These are Kotlin suspend functions seen from Java. Each returns either the suspension marker or
 * the Unit result.
 */
public interface TenantRemoteDataSource {
   @Nullable
   Object sendCampaignAction(@NotNull String campaignId, @NotNull String action, @NotNull String value, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object sendLenzToken(@NotNull String token, @NotNull Map<String, String> map, @NotNull Continuation<? super Unit> continuation);
}
