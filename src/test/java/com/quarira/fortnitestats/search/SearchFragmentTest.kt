/*
 * Tests the search flow end to end against a local Python stub of the stats service, started
 * before and stopped after each test. search types a name, clicks the button and pumps the main
 * looper until the fragment either starts an activity or shows a toast, returning the started
 * intent or null.
 */
package com.quarira.fortnitestats.search

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.quarira.fortnitestats.MainActivity
import com.quarira.fortnitestats.R
import com.quarira.fortnitestats.models.PlatForm
import com.quarira.fortnitestats.result.ResultActivity
import com.quarira.fortnitestats.result.ViewPagerAdapter
import com.quarira.fortnitestats.startMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.IOException
import java.net.Socket

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    private lateinit var stub: Process

    @Before
    fun startStub() {
        // Host and port come from the same stats_url string the app uses, so the app's requests
        // reach the stub.
        val url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.stats_url))
        stub = ProcessBuilder("python3", "stubs/stats_service.py", url.port.toString())
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        // Polls up to 100 times, 50 ms apart, until a connection succeeds; the return ends
        // startStub at the first success, and after about 5 s the test goes on regardless.
        repeat(100) {
            try {
                return Socket(url.host, url.port).close()
            } catch (e: IOException) {
                Thread.sleep(50)
            }
        }
    }

    @After
    fun stopStub() {
        // waitFor after destroy makes sure the stub has exited, so its port is free for the next
        // test's stub.
        stub.destroy()
        stub.waitFor()
    }

    private lateinit var activity: MainActivity

    /**
     * Searches for the name, then runs the main looper until an activity is started or a
     * message shown (5 s at most); returns the started activity's intent.
     */
    private fun search(name: String): Intent? {
        activity = startMainActivity()
        activity.findViewById<EditText>(R.id.playerName).setText(name)
        activity.findViewById<Button>(R.id.search).performClick()
        // 250 rounds of 20 ms give the background request about 5 s of real time.
        repeat(250) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(activity).nextStartedActivity
            if (started != null || ShadowToast.getLatestToast() != null) {
                return started
            }
        }
        return null
    }

    @Test
    fun knownPlayerEndsOnResultActivityWithATabPerPlatformAndMode() {
        val intent = search("alice")!!
        assertEquals(ResultActivity::class.java.name, intent.component!!.className)
        // The stub knows alice on pc and ps4 only, so xb1 is absent from the extra.
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("pc", "ps4"), (intent.getSerializableExtra("stats") as List<PlatForm>).map { it.name })

        // Robolectric records the intent without starting the activity, so ResultActivity is built
        // from it here.
        val result = Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get()
        assertEquals("alice", result.findViewById<TextView>(R.id.username).text)
        val tabs = result.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(
            listOf("PC ALL", "PC SOLO", "PC DUO", "PC SQUAD", "PS4 ALL", "PS4 SOLO", "PS4 DUO", "PS4 SQUAD"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text }
        )
        val page = (result.findViewById<ViewPager>(R.id.pager).adapter as ViewPagerAdapter).getItem(0).view!!
        assertEquals("309,950", page.findViewById<TextView>(R.id.score).text)
        assertEquals("3.88", page.findViewById<TextView>(R.id.kd).text)
        assertEquals("163h 25m", page.findViewById<TextView>(R.id.timePlayed).text)
    }

    @Test
    fun emptyNameShowsAnErrorAndSendsNothing() {
        // " " trims to empty, so no request or toast happens, and search waits its full 5 s and
        // returns null.
        assertNull(search(" "))
        assertEquals("Enter a player name", activity.findViewById<EditText>(R.id.playerName).error)
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun unknownPlayerShowsAMessageAndStartsNothing() {
        assertNull(search("nobody"))
        assertEquals("Player not found", ShadowToast.getTextOfLatestToast())
    }
}
