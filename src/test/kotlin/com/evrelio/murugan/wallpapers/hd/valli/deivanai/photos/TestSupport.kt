/*
 * Shared harness for the Robolectric tests. StandIn keeps one local server process for the run,
 * and launch starts it and MainActivity with the network on and the first-launch flag as asked.
 * idle and waitUntil let main-looper work and background answers land before assertions, pull
 * fires a refresh, and network flips connectivity. The pid and data file live in system
 * properties, which are shared by the whole JVM.
 */
package com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.io.File
import java.net.URI
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.AppPreferences

/**
 * The stand-in server (stubs/server) as a process on the port of the `wallpapers.api` setting, one
 * for the whole test run; [start] restarts it only when another data file is asked for.
 */
object StandIn {

    /**
     * If the URI has no explicit port, this is -1.
     */
    private val port = URI(System.getProperty("wallpapers.api")).port

    fun start(dataFile: String? = null) {
        val running = System.getProperty("standin.pid")?.toLong()?.let { ProcessHandle.of(it).orElse(null) }
        // The process is reused only if the recorded pid is alive and it ran with the same data
        // file; both sides are text, so having no data file compares as "null".
        if (running != null && running.isAlive && System.getProperty("standin.data") == "$dataFile") return
        stop()
        val java = File(System.getProperty("java.home"), "bin/java").path
        val process = ProcessBuilder(listOfNotNull(java, "stubs/server/StandInServer.java", "$port", dataFile))
            .redirectErrorStream(true).start()
        val line = process.inputStream.bufferedReader().readLine()
        // The server prints this line only after binding, and errors share the same stream, so any
        // other first line fails here.
        check(line == "listening on $port") { "the stand-in server did not start: $line" }
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        System.setProperty("standin.pid", "${process.pid()}")
        System.setProperty("standin.data", "$dataFile")
    }

    fun stop() {
        System.getProperty("standin.pid")?.toLong()?.let { pid ->
            ProcessHandle.of(pid).ifPresent { it.destroy(); it.onExit().get() }
        }
        // onExit().get() waits for the process to end, so the port is free for a restart; with no
        // pid recorded, start never reuses the process.
        System.clearProperty("standin.pid")
    }
}

val context: Context get() = RuntimeEnvironment.getApplication()

/** Starts the stand-in and MainActivity, as a first launch or as a later one (intro already seen). */
fun launch(firstLaunch: Boolean = false): ActivityController<MainActivity> {
    StandIn.start()
    network(true)
    // commit writes synchronously, so the flag is in place before the activity reads it.
    if (!firstLaunch) AppPreferences(context).prefs.edit().putBoolean("isFirstTimeLaunch", false).commit()
    return Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [condition] holds (network answers arrive on other threads). */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        idle()
        if (condition()) return
        // The deadline is checked only after a failed poll, so a condition met at the last poll
        // still passes.
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(20)
    }
}

/** A pull-to-refresh: Robolectric never finishes the swipe's animation, so its listener is called directly. */
fun SwipeRefreshLayout.pull() = (SwipeRefreshLayout::class.java.getDeclaredField("mListener")
    .apply { isAccessible = true }.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

/** Turns the device's network on or off as the screens' connectivity checks see it. */
fun network(online: Boolean) {
    val manager = context.getSystemService(ConnectivityManager::class.java)
    shadowOf(manager).setDefaultNetworkActive(online)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    // The internet capability is set whether online is true or false, so going offline shows only
    // through setDefaultNetworkActive.
    manager.activeNetwork?.let { shadowOf(manager).setNetworkCapabilities(it, capabilities) }
}
