/*
 * Shows a startup screen that requests configuration from the view model and reacts to each
 * emitted state by showing a spinner, an error with retry and downloads buttons, an update prompt,
 * or by moving on to MainActivity. onCreate injects the factory before the lazily created view
 * model is first touched, then triggers the first load and binds all observers. The view-state
 * observer is the central path: a data state either opens MainActivity directly or goes through a
 * confirm dialog, whose cancel choice decides between finishing and continuing. getDownloader
 * builds a Downloader whose listener drives the progress text and hands the finished file to an
 * install intent.
 */
package com.cylara.splash.presentation

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.core.util.Logger
import app.splash.di.ConfigComponentHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cylara.MainActivity
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.databinding.SplashViewBinding
import com.cylara.core.helper.network.NetworkConnectivityLiveData
import com.cylara.player.download.MediaDownloadService
import com.cylara.player.download.view.DownloadedVideosActivity
import com.cylara.uikit.ConfirmDialogFragment
import download.Downloader
import downloadlistener.DownloadListener
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import splash.SplashViewModel
import splash.SplashViewModelFactory

class SplashView : AppCompatActivity() {

    /**
     * Assigned in onCreate, and every handler below reads views through it, so none of them may
     * run before inflation.
     */
    lateinit var splashViewBinding: SplashViewBinding
    private val TAG = SplashView::class.java.name
    /**
     * Lazy, so the live data is created with this activity only when onCreate first observes it.
     */
    private val networkHelper by lazy { NetworkConnectivityLiveData(this) }

    @Inject
    lateinit var viewModelFactory: SplashViewModelFactory
    private val viewModel: SplashViewModel by viewModels { viewModelFactory }
    /**
     * Holds the instance built by getDownloader and stays null until that method is called.
     */
    var downloader: Downloader? = null
    private var updateDialog: BottomSheetDialog? = null

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        splashViewBinding = SplashViewBinding.inflate(layoutInflater)

        ConfigComponentHolder.configComponent.injectSplashView(this)

        setContentView(splashViewBinding.root)
        // Starts the first config request, and its results arrive through the view-state observer
        // registered below.
        viewModel.updateEndpoint(2)
        // Resumes pending media downloads whatever the splash result turns out to be.
        MediaDownloadService.resumeAll(this)

        networkHelper.observe(this) {
            // The text is shown whenever the connectivity live data emits true and hidden when it
            // emits false.
            splashViewBinding.txtVpn.isVisible = it
        }
        // Retry issues the same request, with the same argument, as onCreate.
        splashViewBinding.retryButton.setOnClickListener {
            reload()
        }
        splashViewBinding.downloadsButton.setOnClickListener {
            startActivity(
                Intent(
                    this@SplashView,
                    DownloadedVideosActivity::class.java
                )
            )
        }
        // Each branch sets all four views, so error and loading widgets are never mixed; any other
        // state leaves the views as they were.
        viewModel.getViewState().observe(this) {
            if (it is ViewError) {
                splashViewBinding.txtError.isVisible = true
                splashViewBinding.retryButton.isVisible = true
                splashViewBinding.downloadsButton.isVisible = true
                splashViewBinding.loading.isVisible = false
            } else if (it is ViewData) {
                splashViewBinding.txtError.isVisible = false
                splashViewBinding.retryButton.isVisible = false
                splashViewBinding.downloadsButton.isVisible = false
                splashViewBinding.loading.isVisible = false
                val data = it.data
                // Any non-null forceUpdate shows the prompt, and its value then matters only when
                // the user cancels.
                if (data.forceUpdate != null) {
                    val updateDialog = ConfirmDialogFragment.newInstance(
                        title = "",
                        desc = data.messageUpdate,
                    )
                    // First tries a specific store app through its URI scheme and package. If
                    // starting it throws, for example because that app is absent, it opens
                    // urlUpdate with whatever app handles ACTION_VIEW.
                    updateDialog.onConfirm = {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data =
                            Uri.parse("bazaar://details?id=" + packageName)
                        intent.setPackage("com.farsitel.bazaar")
                        try {
                            updateDialog.startActivity(intent)
                        } catch (e: Exception) {
                            val updateUrlIntent = Intent(Intent.ACTION_VIEW)
                            updateUrlIntent.data = Uri.parse(data.urlUpdate)
                            updateDialog.startActivity(updateUrlIntent)
                        }
                    }
                    // A declined forced update closes the screen, while a declined optional update
                    // continues as if no update were offered.
                    updateDialog.onCancel = {
                        if (data.forceUpdate) {
                            finish()
                        } else {
                            openMainActivity()
                        }
                    }
                    // This local val shadows the updateDialog field, so this dialog is not the one
                    // that openMainActivity dismisses.
                    updateDialog.show(supportFragmentManager, "update")
                } else {
                    openMainActivity()
                }
            } else if (it == ViewLoading) {
                splashViewBinding.loading.isVisible = true
                splashViewBinding.txtError.isVisible = false
                splashViewBinding.retryButton.isVisible = false
                splashViewBinding.downloadsButton.isVisible = false
            }
        }

    }

    fun reload() {
        viewModel.updateEndpoint(2)
    }

    fun setupEndpointSelector() {
        // No-op.
    }

    // Switches the endpoint to the position of the checked option and closes the sheet.
    private fun onEndpointChecked(group: RadioGroup, checkedId: Int) {
        // Turns the checked button into its position among the group's children, so the index
        // follows layout order; an id that is not in the group yields -1.
        val index = group.indexOfChild(group.findViewById<View>(checkedId))
        viewModel.updateEndpoint(index)
        updateDialog?.dismiss()
    }

    private fun openMainActivity() {
        val intent = Intent(this@SplashView, MainActivity::class.java)
        // Forwards the launching intent's data, such as a deep link URI, to MainActivity.
        intent.data = this@SplashView.intent.data
        startActivity(intent)
        updateDialog?.dismiss()
        // Finishing here keeps Back in MainActivity from returning to the splash screen.
        finish()
    }

    /**
     * Only builds and stores the downloader, leaving it to the caller to start the download.
     */
    fun getDownloader(link: String) {
        val builder = Downloader.Builder(this, link)
        builder.listener = object : DownloadListener {
            override fun onStart() {

                splashViewBinding.loading.visibility = View.VISIBLE
                splashViewBinding.txtProgressPercent.isVisible = true

                Logger.logDebug(TAG, "onStart")
            }

            override fun onPause() {
                Logger.logDebug(TAG, "onPause")
            }

            override fun onResume() {
                Logger.logDebug(TAG, "onResume")
            }

            override fun onFailure(reason: String?) {
                Logger.logDebug(TAG, "onFailure: reason --> $reason")
                // Posted to the main looper so that finish runs on the UI thread, whichever thread
                // calls the listener.
                val dismissTask = Handler(mainLooper)
                dismissTask.post {
                    finish()
                }
            }

            override fun onProgressUpdate(
                percent: Int,
                downloadedSize: Int,
                totalSize: Int
            ) {


                // Launched on the main dispatcher so the view is updated on the UI thread, with
                // the percent embedded in the text; a value of 42 shows as 42%.
                lifecycleScope.launch(Dispatchers.Main) {
                    splashViewBinding.txtProgressPercent.text = "  در حال دانلود نسخه جدید  $percent% "
                }

                Logger.logDebug(
                    TAG,
                    "onProgressUpdate: percent --> $percent downloadedSize --> $downloadedSize totalSize --> $totalSize "
                )

            }

            override fun onCompleted(file: File?) {
                splashViewBinding.loading.visibility = View.GONE
                splashViewBinding.txtProgressPercent.isVisible = false

                var apkUri: Uri? = null
                // When file is null, apkUri stays null.
                if (file != null) {
                    // Builds a content URI under the authority made of the package name plus
                    // ".provider", which must match a FileProvider the app declares.
                    apkUri = FileProvider.getUriForFile(
                        this@SplashView,
                        "${applicationContext.packageName}.provider",
                        file
                    )

                }
                Logger.logDebug(TAG, "onCompleted: file --> $file")
                val handler = Handler(mainLooper)
                val finalApkUri = apkUri
                // Opens the package-archive viewer 100 ms later on the main thread, and the
                // read-grant flag lets the receiving app read the content URI.
                handler.postDelayed(
                    {
                        val completeIntent =
                            Intent(Intent.ACTION_VIEW).setDataAndType(
                                finalApkUri,
                                "application/vnd.android.package-archive"
                            )
                        completeIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        startActivity(completeIntent)
                    }, 100L
                )
            }

            override fun onCancel() {
                Logger.logDebug(TAG, "onCancel")
            }
        }
        downloader = builder.build()
    }


}
