/*
 * Declares the player's data operations: loading PlayModel data for programs, recordings,
 * downloads, ids and trailers, sending error reports and heartbeats, and bookmark and recording
 * requests. Each method follows the Kotlin coroutine calling convention. It takes its inputs plus
 * a continuation and returns Object, which is either the value itself or a suspension marker, with
 * the outcome delivered later through the continuation. Every outcome is wrapped in a Result, so
 * callers must check for failure before reading the model.
 */
package com.cylara.player.domain;

import network.result.Result;

import com.cylara.player.domain.model.GeneralOperationModel;
import com.cylara.player.domain.model.PlayHeartBeat;
import com.cylara.player.domain.model.PlayModel;
import com.cylara.player.domain.model.PlayRecordResult;
import com.cylara.player.domain.model.ProgramModel;
import com.cylara.player.domain.model.ScheduleLiveObject;

import core.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import coroutines.Continuation;

public interface PlayerRepository {

    /**
     * The serial number and the program model both identify what to play; four methods here return
     * PlayModel, so callers pick one by the kind of source they hold.
     */
    @Nullable
    Object getPlayProgram(@NotNull String serialNumber,
                          @NotNull ProgramModel programModel,
                          @NotNull Continuation<? super Result<PlayModel>> continuation);

    @Nullable
    Object getDownloadData(int programId,
                           @NotNull String serialNumber,
                           @NotNull Continuation<? super Result<PlayModel>> continuation);

    @Nullable
    Object getPlayRecordedProgram(@NotNull String serialNumber,
                                  @NotNull ProgramModel programModel,
                                  @NotNull Continuation<? super Result<PlayModel>> continuation);

    /**
     * The Result carries Unit, so the only thing returned is whether the report succeeded.
     */
    @Nullable
    Object playReport(@NotNull String serialNumber,
                      int programId,
                      @NotNull String errorString,
                      @NotNull Continuation<? super Result<Unit>> continuation);

    /**
     * Keyed by the same serial number and program id as playReport, and answers with a
     * PlayHeartBeat model.
     */
    @Nullable
    Object heartBeat(@NotNull String serialNumber,
                     int programId,
                     @NotNull Continuation<? super Result<PlayHeartBeat>> continuation);

    @Nullable
    Object getPlayData(@NotNull String id,
                       int type,
                       @NotNull Continuation<? super Result<PlayModel>> continuation);

    @Nullable
    Object getPlayTrailer(@NotNull String id,
                          @NotNull String token,
                          @NotNull Continuation<? super Result<PlayModel>> continuation);

    @Nullable
    Object addBookmark(@NotNull String token,
                       @NotNull String trackId,
                       @NotNull Continuation<? super Result<GeneralOperationModel>> continuation);

    @Nullable
    Object scheduleRecord(@NotNull String token,
                          @NotNull ScheduleLiveObject scheduleLiveObject,
                          @NotNull Continuation<? super Result<GeneralOperationModel>> continuation);

    /**
     * The id is the only nullable parameter in this interface, so implementations must cope with
     * it being absent; type and seek are plain ints with no range stated here.
     */
    @Nullable
    Object playRecord(@NotNull String token,
                      @Nullable String id,
                      int type,
                      int seek,
                      @NotNull Continuation<? super Result<PlayRecordResult>> continuation);


    /**
     * Takes the same token and ScheduleLiveObject as scheduleRecord and returns the same result
     * type, so the two differ only in the operation requested.
     */
    @Nullable
    Object manualRecord(@NotNull String token,
                        @NotNull ScheduleLiveObject scheduleLiveObject,
                        @NotNull Continuation<? super Result<GeneralOperationModel>> continuation);


}
