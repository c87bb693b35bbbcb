package com.fensafen.ghostsdk

import com.unity3d.player.UnityPlayerActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * Does Unity's part, which cannot run here: starts the activity, then sends each line
 * `api json` of the file named by -Dcommands to AndroidApi; a line `MemInfoStr` prints the memory
 * text. The plain test command does not run it.
 */
@RunWith(RobolectricTestRunner::class)
class UnityHostExample {
    @Test
    fun run() {
        ShadowLog.stream = System.out
        Robolectric.buildActivity(UnityPlayerActivity::class.java).setup()
        for (line in File(System.getProperty("commands") ?: "example/commands.txt").readLines().filter { it.isNotBlank() }) {
            val api = line.substringBefore(' ').trim()
            if (api == "MemInfoStr") println(GhostSdkApi.MemInfoStr())
            else GhostSdkApi.AndroidApi(api, line.substringAfter(' ', "").trim())
        }
    }
}
