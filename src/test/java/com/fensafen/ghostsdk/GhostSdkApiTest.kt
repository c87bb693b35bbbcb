/*
 * Robolectric tests that drive each bridge call as Unity would: start() builds a
 * UnityPlayerActivity, whose onCreate runs GhostSdkApi.init, and a test then passes an API name
 * and JSON text to GhostSdkApi.AndroidApi. Replies to Unity are read back from log lines under
 * GhostSdkApi.TAG. Calls that send no reply are checked through the one line OneSDK logs under tag
 * OneSDK. Each helper clears ShadowLog first, so a check sees only the lines from its own call.
 */
package com.fensafen.ghostsdk

import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import com.onesdk.android.main.shell.OneSDK
import com.onesdk.android.main.shell.model.PayResult
import com.onesdk.android.main.shell.model.User
import com.unity3d.player.UnityPlayerActivity
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * Each job as Unity drives it: the activity starts (running GhostSdkApi.init), AndroidApi gets the
 * call, and the test reads what reached Unity or the SDK.
 */
@RunWith(RobolectricTestRunner::class)
class GhostSdkApiTest {
    private lateinit var activity: UnityPlayerActivity

    @Before
    fun start() {
        // A non-blank value overrides its default; blank ones (brandId, serverName) keep theirs.
        OneSDK.getInstance().channelInfo.areaId = "7"
        // These are set before the activity is built, so init already sees them; login then
        // reports areaId as the number 7 and serverid as s9, while the blank server name comes
        // back as its default.
        OneSDK.getInstance().getLegacyGameInfo(null).serverId = "s9"
        // setup() takes the activity through onCreate, so GhostSdkApi.init has run before any test
        // body.
        activity = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
    }

    /** Every reply that the block sends to Unity. */
    private fun sent(block: () -> Unit): List<JSONObject> {
        ShadowLog.clear()
        block()
        // Every check depends on GhostSdkApi logging each message to Unity with exactly this
        // prefix; if that text changes, no reply is found and the single() helpers fail.
        val prefix = "send message to Unity3D, message data ="
        return ShadowLog.getLogsForTag(GhostSdkApi.TAG).map { it.msg }.filter { it.startsWith(prefix) }
            .map { JSONObject(it.removePrefix(prefix)) }
    }

    private fun replies(api: String, json: String = "") = sent { GhostSdkApi.AndroidApi(api, json) }

    /**
     * single() makes any check that goes through reply fail when the call sends no reply or more
     * than one.
     */
    private fun reply(api: String, json: String = "") = replies(api, json).single()

    /**
     * Both sides go through JSONObject.toString, which keeps keys in insertion order, so expected
     * must list keys in the reply's order and with the reply's value types: "1" and 1 differ.
     */
    private fun assertReply(expected: String, api: String, json: String = "") =
        assertEquals(JSONObject(expected).toString(), reply(api, json).toString())

    /** The stand-in's log line for a call that has no reply. */
    private fun sdkCall(api: String, json: String = ""): String {
        // The call must send nothing to Unity; replies has just cleared the log, so single() also
        // requires exactly one OneSDK line from this call.
        assertTrue(replies(api, json).isEmpty())
        return ShadowLog.getLogsForTag("OneSDK").single().msg
    }

    @Test
    fun startReadsChannelInfoAndLoginCarriesIt() {
        assertTrue(GhostSdkApi.MemInfoStr().startsWith("GhostSdkApi  java "))
        val login = reply("login")
        assertEquals("success", login.getString("status"))
        // The uid is the device id that OneSDK keeps in the app's preferences, so asking again
        // gives the same value.
        assertEquals(OneSDK.getInstance().getDeviceId(activity), login.getString("uid"))
        assertEquals(login.getString("uid"), login.getString("udid"))
        assertFalse(login.getString("token").isEmpty())
        assertEquals(7, login.getInt("areaId"))
        assertEquals("101", login.getString("brandId"))
        assertEquals("1000022", login.getString("sdkgameid"))
        assertEquals("1001", login.getString("channelId"))
        assertEquals("s9", login.getString("serverid"))
        assertEquals("bilibili", login.getString("servername"))
    }

    @Test
    fun initAnswersSuccess() = assertReply("""{"api":"init","status":"success"}""", "init")

    @Test
    fun accountFlow() {
        val uid = reply("login").getString("uid")
        assertEquals(uid, reply("userInfo").getString("uid"))
        assertReply("""{"api":"logout","status":"success"}""", "logout")
        // After logout OneSDK holds no current user, so getUserInfo fails.
        assertEquals("failed", reply("userInfo").getString("status"))
        assertReply("""{"api":"logout","status":"success"}""", "switchAccount")
        // OneSDK.login now has no listener to report to, and the test expects the login reply to
        // carry code 6001.
        OneSDK.getInstance().setUserListener(null)
        assertEquals(6001, reply("login").getInt("code"))
    }

    @Test
    fun rolesAndPay() {
        // Only the role id and name come from the JSON; server id s9 and the default server name
        // are filled in from OneSDK's game info.
        assertEquals("notifyZone [r1, Ann, s9, bilibili]", sdkCall("notifyZone", """{"roleid":"r1","rolename":"Ann"}"""))
        assertEquals("createRole [r2, Bob, s9, bilibili]", sdkCall("createRole", """{"roleid":"r2","rolename":"Bob"}"""))
        val order = """{"outTradeNo":"o1","Identifier":"gem","productName":"n","productDesc":"d","notifyUrl":"u",
            "orderSign":"x","extensionInfo":"e","money":600,"gameMoney":60,"userId":"u1","roleId":"r2","PayType":%d}"""
        val reply = reply("pay", order.format(0))
        // OneSDK.pay always answers onFailed with code -2, so the reply must say failed and carry
        // a non-zero code and a message.
        assertEquals("failed", reply.getString("status"))
        assertTrue(reply.getInt("code") != 0 && reply.getString("message").isNotEmpty())
        // The logged fields are outTradeNo o1, the productId taken from Identifier, the amount 600
        // taken from money, and the role name Bob, which the order lacks and which comes from the
        // createRole call just before.
        assertEquals("pay [o1, gem, 600, INAPP, Bob, s9, bilibili]", ShadowLog.getLogsForTag("OneSDK").single().msg)
        replies("pay", order.format(1))
        assertTrue(ShadowLog.getLogsForTag("OneSDK").single().msg.contains("SUBS"))
        // An order missing its other fields throws JSONException out of AndroidApi rather than
        // sending a failed reply.
        assertThrows(JSONException::class.java) { replies("pay", """{"outTradeNo":"o1"}""") }
    }

    @Test
    fun noticeAndRedDot() {
        assertReply("""{"api":"sdkNotice","status":"failed","code":""}""", "sdkNotice", """{"key":"k","param":"p"}""")
        assertTrue(replies("sdkNotice", """{"key":"k"}""").isEmpty())
        assertReply("""{"api":"fetchUserRedDotInformation","status":"success","hasRedDot":"false"}""", "fetchUserRedDotInformation")
    }

    @Test
    fun queryProductSkuDetails() {
        // Two ids give one reply, which carries the first id, sku_a; its productType is the INAPP
        // pay type lowercased by OneSDKGoogleExt.
        val sku = reply("queryProductSkuDetails", """["sku_a","sku_b"]""")
        assertEquals("queryProductSkuDetails", sku.getString("api"))
        assertEquals("success", sku.getString("status"))
        assertEquals("sku_a", sku.getString("productId"))
        assertEquals("inapp", sku.getString("productType"))
        for (empty in listOf("[]", "{}")) {
            // An empty array and an object both count as an empty id list, and that reply has no
            // api key.
            assertReply("""{"status":"failed","msg":"Query ID List Empty"}""", "queryProductSkuDetails", empty)
        }
        assertThrows(JSONException::class.java) { replies("queryProductSkuDetails", "sku_a") }
    }

    @Test
    fun trackEvents() {
        // eventValue is JSON inside a string; it is logged as a map, {level=3}, and an empty
        // string gives an empty map.
        assertEquals("trackEvent [APPSFLYER, buy, {level=3}]",
            sdkCall("appsflyertrack", """{"eventKey":"buy","eventValue":"{\"level\":3}"}"""))
        assertEquals("trackEvent [FIREBASE, open, {}]", sdkCall("firebasetrack", """{"eventKey":"open","eventValue":""}"""))
    }

    @Test
    fun facebookShareSavesTheImage() {
        val file = File(activity.cacheDir, "shot.png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertReply("""{"api":"facebookShare","status":"success","code":"1"}""", "facebookShare",
            JSONObject().put("title", "t").put("content", "c").put("path", file.path).toString())
        // A gallery that takes no new image: the share fails.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
            override fun getType(u: Uri): String? = null
            override fun insert(u: Uri, v: ContentValues?): Uri? = null
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        // Once MediaStore's provider returns null from insert, the same share answers failed with
        // code "2".
        assertReply("""{"api":"facebookShare","status":"failed","code":"2"}""", "facebookShare",
            JSONObject().put("title", "t").put("content", "c").put("path", file.path).toString())
        // As on a device, a file that is missing or no image decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        assertReply("""{"api":"facebookShare","status":"failed","code":"2"}""", "facebookShare",
            JSONObject().put("title", "t").put("content", "c").put("path", File(activity.cacheDir, "none.png").path).toString())
    }

    @Test
    fun servicesAnswer() {
        // OneSDK.openWebContainer calls onSuccess at once, so CustomerServiceCallback sends this
        // success reply; the one log line holds the URL and the params, with roleId taken from
        // uid.
        assertReply("""{"api":"customerService","status":"success"}""", "customerService", """{"uid":"r1","username":"Ann","serverid":"s9"}""")
        val web = ShadowLog.getLogsForTag("OneSDK").single().msg
        assertTrue(web.startsWith("openWebContainer [https://game.bilibili.com/sdk/aihelp/, ") && web.contains("roleId=r1"))
        assertReply("""{"api":"twitterShare","status":"success"}""", "twitterShare", """{"type":"t","content":"hi","uri":""}""")
        assertEquals("share [TW, hi]", ShadowLog.getLogsForTag("OneSDK").single().msg)
        assertReply("""{"api":"queryFriendshipAuthorization","status":"success"}""", "queryFriendshipAuthorization")
        assertReply("""{"api":"startLiveWithFailure","status":"success"}""", "startLiveWithFailure")
        assertReply("""{"api":"liveState","status":1}""", "liveState")
        assertReply("""{"api":"exchangeFreeUrl","status":"success","url":"https://a.b/c"}""", "exchangeFreeUrl", """{"sourceUrl":"https://a.b/c"}""")
        assertReply("""{"api":"scanQrCode","status":"success"}""", "scanQrCode")
        assertReply("""{"api":"showRecaptcha","status":"success"}""", "showRecaptcha")
        // OneSDK.exit calls onExit at once, so ExitCallback sends this reply.
        assertReply("""{"api":"exit","status":"success"}""", "exit")
    }

    @Test
    fun exchangeProducts() {
        assertReply("""{"api":"queryExchangeProducts","status":"success","productsList":"[]"}""", "queryExchangeProducts")
        val receive = reply("receiveExchangeProduct", """{"out_trade_no":"o","product_id":"p7","notify_url":"u","extension_info":"e"}""")
        assertEquals("failed", receive.getString("status"))
        // OneSDKGoogleExt fails every receive with a message that names the product id.
        assertTrue(receive.getString("message").contains("p7"))
    }

    @Test
    fun closeAccount() {
        reply("login")
        // A successful close is answered as a logout, not as closeAccount; text that is not JSON
        // gives a failed closeAccount reply instead.
        assertReply("""{"api":"logout","status":"success"}""", "closeAccount", """{"reason":"r"}""")
        assertReply("""{"api":"closeAccount","status":"failed"}""", "closeAccount", "{oops")
    }

    @Test
    fun deviceValues() {
        assertEquals(OneSDK.getInstance().getDeviceId(activity), reply("getDeviceId").getString("udid"))
        assertEquals(Build.FINGERPRINT, reply("getFingerprint").getString("fingerprint"))
        assertReply("""{"api":"channelid","status":"success","channelid":""}""", "channelid")
        assertReply("""{"api":"getTrackInfo","status":"success","track_ad_channel_id":"","track_ad_f":""}""", "getTrackInfo")
    }

    @Test
    fun copyTextToClipboard() {
        GhostSdkApi.AndroidApi("copyTextToClipboard", """{"not":"parsed"}""")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("""{"not":"parsed"}""", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun callsWithNoReplyReachTheSdk() {
        val player = """{"uid":"r1","username":"Ann","serverid":"s9","customData":""}"""
        // Each call here must send no reply and log exactly one OneSDK line; the player fields
        // uid, username and serverid map to the role id, role name and server id.
        assertEquals("openAccountCenter [r1, Ann, s9]", sdkCall("userCenter", player))
        assertEquals("updateUnReadMessagePolling [r1, Ann, s9]", sdkCall("updateUnReadMessagePolling", player))
        assertEquals("manageSub [gem]", sdkCall("manageSub", """{"productId":"gem"}"""))
        assertEquals("showQuestionnaire [r1, s9]", sdkCall("showQuestionnaire", """{"roleId":"r1","cpServerId":"s9"}"""))
        assertEquals("showUserProtocol [1]", sdkCall("yonghuxieyi"))
        assertEquals("showPrivacyProtocol [1]", sdkCall("yinsizhence"))
        assertEquals("notifyGameData [null]", sdkCall("notifyGameData", "{}"))
        assertTrue(replies("noSuchApi").isEmpty())
    }

    @Test
    fun listenerBranchesTheStandInsNeverTake() {
        // The listener is called directly because OneSDK never reports a paid order; the reply's
        // orderNo is bsOutTradeNo b1, not outTradeNo o1.
        val paid = PayResult().apply { outTradeNo = "o1"; bsOutTradeNo = "b1" }
        assertEquals("b1", sent { PayResultListener().onSuccess(paid) }.single().getString("orderNo"))
        // An empty SKU list gives "Sku List Empty", unlike an empty id list, which gives "Query ID
        // List Empty".
        val empty = sent { QueryProductSkuDetailsListener(mutableMapOf<String, Any?>("api" to "queryProductSkuDetails")).queryProductSkuDetailsSuccess(arrayListOf()) }
        assertEquals("""{"api":"queryProductSkuDetails","status":"failed","msg":"Sku List Empty"}""", empty.single().toString())
        val users = InitUserListener(activity)
        // An upgrade is reported as api userCenter with status upgrade, and fields the User lacks
        // become empty strings.
        assertEquals("""{"api":"userCenter","status":"upgrade","uid":"u1","nickname":"","token":"","login_type":""}""",
            sent { users.onUserUpgrade(User().apply { uid = "u1" }) }.single().toString())
        assertEquals("logout", sent { users.onAccountInvalid() }.single().getString("api"))
        assertEquals("", sent { users.onLoginSuccess(User()) }.single().getString("token"))
        val unread = Bundle().apply { putBoolean("hasUnreadMessages", true) }
        assertEquals("success", sent { SdkNoticeListener().onSuccess(unread) }.single().getString("status"))
        val redDot = Bundle().apply { putBoolean("hasRedDot", true) }
        assertEquals("true", sent { FetchUserRedDotInformationListener().onSuccess(redDot) }.single().getString("hasRedDot"))
        assertTrue(sent { CloseAccountListener().onSuccess(Bundle().apply { putString("data", """{"enabled":false}""") }) }.isEmpty())
    }

}
