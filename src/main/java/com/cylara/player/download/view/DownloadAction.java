package com.cylara.player.download.view;

import com.cylara.player.download.models.DownloadedVideo;

import org.jetbrains.annotations.NotNull;

public interface DownloadAction {
    /**
     * onclick gets a content id, while onResume and onPause take a task id; the two are not
     * interchangeable.
     */
    public void onclick(@NotNull String contentId);

    //برای ادامه ی دانلود
    public void onResume(@NotNull String taskId);

    //برای توقف دانلود
    public void onPause(@NotNull String taskId);

    //برای حذف از لیست
    public void onDelete(@NotNull DownloadedVideo task);
}
