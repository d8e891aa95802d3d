/*
 * Contract between the update screen and its presenter: the view calls initialize and
 * checkForUpdate, then downloadApk for an offered update. The presenter answers with progress,
 * errors and install requests.
 */
package com.cylara.common.view.common.splash

import ir.telnetro.netcore.data.AutoUpdateMetaData

interface BasePresenter {
    fun initialize()
}

interface UpdatePresenter : BasePresenter {
    fun checkForUpdate()
    fun downloadApk(url: String)
}

interface UpdateView {
    fun showProgress()
    fun hideProgress()
    fun onError(basePresenter: BasePresenter, message: String)
    fun onUpdateAvailable(autoUpdateMetaData: AutoUpdateMetaData)
    fun onDownloadProgress(progress: Double, length: Long)
    fun proceedToApp()
    fun dismissDownloadDialog()
    fun installApk(path: String?)
}
