/*
 * Bridges a Unity game to the native OneSDK layer and its extension singletons. Unity calls
 * AndroidApi with an api name and a JSON string, and the when-dispatch routes it to one handler.
 * That handler parses fields with JSONObject and calls OneSDK or an extension, usually passing a
 * listener object. Results go back to Unity as JSON strings through unity3dSendMessage, either
 * directly from a handler or from those listeners. Shared state lives in companion vars: init
 * overwrites the channel and server fields from the SDK, and notifyZone and createRole store
 * roleId and userName. pay, receiveExchangeProduct and the protocol screens later read these
 * fields.
 */
package com.fensafen.ghostsdk

import android.app.Activity
import android.content.ClipData
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import com.onesdk.android.accountmgr.ext.OneSDKAccountMrgExt
import com.onesdk.android.baselib.model.PayType
import com.onesdk.android.google.ext.OneSDKGoogleExt
import com.onesdk.android.main.shell.OneSDK
import com.onesdk.android.main.shell.callback.InitListener
import com.onesdk.android.main.shell.model.OrderInfo
import com.onesdk.android.main.shell.model.TrackType
import com.onesdk.android.misc.ext.OneSDKMiscExt
import com.onesdk.android.misc.ext.model.ShareParam
import com.onesdk.android.misc.ext.model.SharePlatform
import com.onesdk.android.relationship.ext.OneSDKRelationshipExt
import com.unity3d.player.ComonTools
import com.unity3d.player.Logger
import com.unity3d.player.UnityPlayer
import com.unity3d.player.UnityPlayerActivity
import java.io.File
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GhostSdkApi {

    companion object {
        /**
         * Written by notifyZone and createRole, and empty until one of them runs; pay takes its
         * role id from its own payload rather than from this field.
         */
        var roleId: String = ""
        var userId: String = ""
        /**
         * Written by notifyZone and createRole and passed as the role name into pay's
         * OrderInfo.Builder, so pay sends the empty string if neither has run yet.
         */
        var userName: String = ""
        /**
         * Passed as the area argument to showUserProtocol and showPrivacyProtocol; no method in
         * this object changes it from 1.
         */
        var cpServerArea: Int = 1
        /**
         * Only init assigns this, by casting its activity; MemInfoStr reads it, while every other
         * handler uses UnityPlayer.currentActivity instead.
         */
        @JvmStatic
        var currentActivity: UnityPlayerActivity? = null

        /**
         * Name of the Unity GameObject whose NativeCallback method receives every reply; it must
         * match a GameObject in the loaded scene for messages to arrive.
         */
        var TargetGameObject: String = "G_SDK"
        var TAG: String = "GhostSdkApi"

        /**
         * Stays 0 unless init finds a non-blank areaId in the SDK's channel info.
         */
        var areaId = 0
        var brandId = "101"
        /**
         * Defaults used until init replaces them from the SDK's legacy game info; they are sent
         * with notifyZone, createRole, pay and receiveExchangeProduct.
         */
        var cp_server_id: String = "1"
        var cp_server_name: String = "bilibili"
        /**
         * Defaults that init replaces with the channel info's globalGameId and globalChannelId
         * when those are non-blank.
         */
        var game_id: String = "1000022"
        var channel_id: String = "1001"

        @JvmStatic
        fun MemInfoStr() : String{
            val meminfo = currentActivity?.getMemoryUseString()
            return TAG + "  " + (meminfo ?: "Get Memory Info Fail")
        }

        /**
         * Entry point called with the host activity; it is the only place that sets
         * currentActivity and registers the SDK user listener.
         */
        @JvmStatic
        fun init(activity: Activity, initHandler: InitListener) {
            Logger.d(TAG, "init  >>>>>> ")
            // Throws ClassCastException for any activity that is not a UnityPlayerActivity, before
            // the SDK is touched.
            currentActivity = activity as UnityPlayerActivity
            val initCallback = InitCallback(initHandler)
            // InitCallback wraps the caller's listener, so SDK init results reach initHandler
            // through it.
            OneSDK.getInstance().init(activity, initCallback)

            // Each field below only replaces its default when the SDK value is non-blank, so a
            // blank brandId leaves brandId at "101".
            val channelInfo = OneSDK.getInstance().channelInfo
            if (!channelInfo.areaId.isBlank()) {
                // A value such as "12" becomes 12; a non-numeric value throws
                // NumberFormatException, which escapes init and skips every later assignment and
                // setUserListener.
                areaId = channelInfo.areaId.toInt()
            }
            if (!channelInfo.brandId.isBlank()) {
                brandId = channelInfo.brandId
            }
            if (!channelInfo.globalGameId.isBlank()) {
                game_id = channelInfo.globalGameId
            }
            if (!channelInfo.globalChannelId.isBlank()) {
                channel_id = channelInfo.globalChannelId
            }

            // Supplies the server id and name that later SDK calls send as cp_server_id and
            // cp_server_name.
            val legacyGameInfo = OneSDK.getInstance().getLegacyGameInfo(activity)
            if (!legacyGameInfo.serverId.isBlank()) {
                cp_server_id = legacyGameInfo.serverId
            }
            if (!legacyGameInfo.serverName.isBlank()) {
                cp_server_name = legacyGameInfo.serverName
            }

            Log.e(TAG, "init before sdk setUserListener >>>>>>>>>> ")
            // Registered last, after all shared fields have been filled from the SDK.
            OneSDK.getInstance().setUserListener(InitUserListener(activity))
        }

        /**
         * Unity's "init" api does not start the SDK; it only replies
         * {"api":"init","status":"success"} and ignores its argument.
         */
        fun init_empty(jsonParameters: String) {
            Logger.d(TAG, "init_empty  >>>>>>>>>> ")
            val data = JSONObject().put("api", "init").put("status", "success").toString()
            unity3dSendMessage(data)
        }
        //查询公告
        fun SdkNotice(jsonParameters: String) {
            // getString throws JSONException when "key" or "param" is missing, and the catch only
            // logs it, so the fetch starts only when both fields are present; results reach Unity
            // through SdkNoticeListener.
            try {
                val jsonObj = JSONObject(jsonParameters)
                val boardKey = jsonObj.getString("key")
                val param = jsonObj.getString("param")

                val callback = SdkNoticeListener()
                OneSDKMiscExt.getInstance().fetchUserMessages(callback)
            } catch (ex: Exception) {
                Logger.e(TAG, "SdkNotice error $ex")
            }
        }

        /**
         * Any exception from the SDK call is logged only; Unity gets no reply from this path.
         */
        fun fetchUserRedDotInformation() {
            try {
                OneSDKMiscExt.getInstance().fetchUserRedDotInformation(FetchUserRedDotInformationListener())
            } catch (ex: Exception) {
                Logger.e(TAG, "fetchUserRedDotInformation error $ex")
            }
        }

        /**
         * No reply is sent here on success; when the SDK call throws, Unity receives status
         * "failed" with code 6001.
         */
        fun login() {
            Logger.d(TAG, "login ")
            try {
                OneSDK.getInstance().login(UnityPlayer.currentActivity)
            } catch (e: Exception) {
                val data = JSONObject().put("api", "login").put("status", "failed").put("code", 6001).put("message", "Null").toString()
                unity3dSendMessage(data)
            }
        }

        /**
         * Not wrapped in try, so an exception from the SDK propagates to AndroidApi's caller.
         */
        fun logout() {
            Log.d(TAG, "logout ")
            OneSDK.getInstance().logout(UnityPlayer.currentActivity)
        }

        /**
         * Requires "roleid" and "rolename"; both are stored in the companion fields before the SDK
         * call, so a later pay reuses this role name.
         */
        fun notifyZone(jsonParameters: String) {
            Logger.d(TAG, "notifyZone")
            val jsonObj = JSONObject(jsonParameters)
            roleId = jsonObj.getString("roleid")
            userName = jsonObj.getString("rolename")
            OneSDK.getInstance().notifyZone(UnityPlayer.currentActivity, roleId, userName, cp_server_id, cp_server_name)
        }

        /**
         * The payload is ignored and null is passed as the game data.
         */
        fun notifyGameData(jsonParameters: String) {
            Log.d(TAG, "notifyGameData")
            OneSDK.getInstance().notifyGameData(UnityPlayer.currentActivity, null)
        }

        /**
         * Same fields as notifyZone; it overwrites the stored role id and name before reporting
         * role creation.
         */
        fun createRole(jsonParameters: String) {
            Logger.d(TAG, "createRole")
            val jsonObj = JSONObject(jsonParameters)
            userName = jsonObj.getString("rolename")
            roleId = jsonObj.getString("roleid")
            OneSDK.getInstance().createRole(UnityPlayer.currentActivity, roleId, userName, cp_server_id, cp_server_name)
        }

        /**
         * Every field read below is required, since getString and getInt throw JSONException when
         * one is missing, and nothing here catches it.
         */
        fun pay(jsonParameters: String) {
            Logger.d(TAG, "pay: $jsonParameters")
            val jsonObj = JSONObject(jsonParameters)
            val outTradeNo = jsonObj.getString("outTradeNo")
            val identifier = jsonObj.getString("Identifier")
            val productName = jsonObj.getString("productName")
            val productDesc = jsonObj.getString("productDesc")
            val notifyUrl = jsonObj.getString("notifyUrl")
            val orderSign = jsonObj.getString("orderSign")
            val extensionInfo = jsonObj.getString("extensionInfo")
            // getInt accepts a JSON number or a numeric string, so "100" and 100 both give 100;
            // other text throws.
            val money = jsonObj.getInt("money")
            val gameMoney = jsonObj.getInt("gameMoney")
            val userID = jsonObj.getString("userId")
            val payType = jsonObj.getInt("PayType")
            // Only PayType 0 maps to INAPP; any other value, such as 1, 2 or -1, maps to SUBS.
            val currPayType = if (payType == 0) PayType.INAPP else PayType.SUBS
            // The role id comes from the payload's "roleId", the role name from the stored
            // userName, and the server id and name from init.
            val orderInfo = OrderInfo.Builder(userID, jsonObj.getString("roleId"), userName, outTradeNo, notifyUrl, orderSign)
                    .setAmount(money)
                    .setGameMoney(gameMoney)
                    .setProductName(productName)
                    .setProductDesc(productDesc)
                    .setExtensionInfo(extensionInfo)
                    .setCpServerId(cp_server_id)
                    .setCpServerName(cp_server_name)
                    .setProductId(identifier)
                    .setPayType(currPayType)
                    .build()
            Log.d(TAG, "pay: before sdk pay")
            // The payment result reaches Unity through PayResultListener, not through this method.
            OneSDK.getInstance().pay(UnityPlayer.currentActivity, orderInfo, PayResultListener())
        }

        /**
         * Requires "productId"; any other payload fields are ignored.
         */
        fun manageSub(jsonParameters: String) {
            Log.d(TAG, "manageSub ")
            val productId = JSONObject(jsonParameters).getString("productId")
            OneSDK.getInstance().manageSub(UnityPlayer.currentActivity, productId)
        }

        /**
         * Replies synchronously; globalChannelId falls back to "" when channelInfo is null.
         */
        fun channelid() {
            try {
                val channelInfo = OneSDK.getInstance().channelInfo
                val channelId = channelInfo?.globalChannelId ?: ""
                Logger.d(TAG, "channelid success $channelId")
                val data = JSONObject().put("api", "channelid").put("status", "success").put("channelid", channelId).toString()
                unity3dSendMessage(data)
            } catch (ee: Exception) {
                Logger.d(TAG, "channelid error -1")
                // The catch branch reports the number -1 as channelid while keeping status
                // "success".
                val data = JSONObject().put("api", "channelid").put("status", "success").put("channelid", -1).toString()
                unity3dSendMessage(data)
            }
        }

        /**
         * The payload is ignored; the user info reaches Unity through GhostUserInfoListener.
         */
        fun userInfo(jsonParameters: String) {
            Log.d(TAG, "userInfo ")
            OneSDK.getInstance().getUserInfo(GhostUserInfoListener())
        }

        /**
         * Requires "uid", "username", "serverid" and "customData"; the locals shadow the companion
         * roleId and userName, so those fields stay unchanged.
         */
        fun userCenter(jsonParameters: String) {
            Logger.d(TAG, "userCenter ")
            val jsonObj = JSONObject(jsonParameters)
            val roleId = jsonObj.getString("uid")
            val userName = jsonObj.getString("username")
            val cpServerId = jsonObj.getString("serverid")
            val customData = jsonObj.getString("customData")

            OneSDKAccountMrgExt.getInstance().openAccountCenter(roleId, userName, cpServerId)
        }

        /**
         * Requires "uid", "username" and "serverid"; the web container gets them as roleId,
         * roleName and cpServerId, with device_orientation always "portrait".
         */
        fun customerService(jsonParameters: String) {
            Log.d(TAG, "customerService ")
            val jsonObj = JSONObject(jsonParameters)
            val roleId = jsonObj.getString("uid")
            val roleName = jsonObj.getString("username")
            val cpServerId = jsonObj.getString("serverid")
            val params = hashMapOf<String, String>()
            params["roleId"] = roleId
            params["roleName"] = roleName
            params["cpServerId"] = cpServerId
            params["device_orientation"] = "portrait"
            try {
                Log.d(TAG, "customerService before openWebContainer")
                OneSDK.getInstance().openWebContainer(UnityPlayer.currentActivity,
                        "https://game.bilibili.com/sdk/aihelp/",
                        false,
                        params,
                        true,
                        CustomerServiceCallback())
            } catch (ex: Exception) {
                // Failures opening the web container are only printed; Unity receives no reply
                // from this path.
                ex.printStackTrace()
            }
        }

        /**
         * Reads the same four fields as userCenter and hands uid, username and serverid to the
         * SDK's polling, whose updates come back through UpdateUnReadMessagePollingListener.
         */
        fun updateUnReadMessagePolling(jsonParameters: String) {
            Log.d(TAG, "updateUnReadMessagePolling ")
            val jsonObj = JSONObject(jsonParameters)
            val roleId = jsonObj.getString("uid")
            val userName = jsonObj.getString("username")
            val cpServerId = jsonObj.getString("serverid")
            val customData = jsonObj.getString("customData")
            OneSDKAccountMrgExt.getInstance().updateUnReadMessagePolling(UnityPlayer.currentActivity, roleId, userName, cpServerId, UpdateUnReadMessagePollingListener())
        }

        /**
         * Requires "title", "content" and "path"; the reply is sent synchronously once the gallery
         * write finishes.
         */
        fun facebookShare(jsonParameters: String) {
            Log.d(TAG, "facebookShare ")
            val activity = UnityPlayer.currentActivity
            val jsonObj = JSONObject(jsonParameters)
            val title = jsonObj.getString("title")
            val content = jsonObj.getString("content")
            val path = jsonObj.getString("path")
            // The uri is only used in the log line below.
            val uri = Uri.fromFile(File(path))
            Logger.d(TAG, "facebookShare: $title, $content, $path, $uri")
            // The image is saved to the gallery instead of being shared directly
            val bitmap = BitmapFactory.decodeFile(path)
            // decodeFile returns null for a missing or undecodable file, which gives code "2"
            // without touching MediaStore; a readable file gives the result of saveImageToGallery.
            val resultCode = if (bitmap == null) "2" else saveImageToGallery(activity, bitmap, "share.jpg")

            // Only code "1" maps to success. "2" means the image could not be read or saved.
            val statusCode = if (resultCode == "1") "success" else "failed"
            // A saved image yields {"api":"facebookShare","status":"success","code":"1"}.
            val msg = JSONObject().put("api", "facebookShare").put("status", statusCode).put("code", resultCode).toString()
            unity3dSendMessage(msg)
        }

        /**
         * Requires "type", "content" and "uri", but only content goes into the ShareParam sent to
         * SharePlatform.TW; the result comes back through TwitterShareListener.
         */
        fun twitterShare(jsonParameters: String) {
            Log.d(TAG, "twitterShare ")
            val activity = UnityPlayer.currentActivity
            val jsonObj = JSONObject(jsonParameters)
            val type = jsonObj.getString("type")
            val content = jsonObj.getString("content")
            val uri = jsonObj.getString("uri")
            val shareParam = ShareParam.Builder().setContent(content).build()
            OneSDKMiscExt.getInstance().share(activity, SharePlatform.TW, shareParam, TwitterShareListener())
        }

        /**
         * An empty eventValue sends no params; otherwise each top-level key of its JSON object is
         * copied, so {"level":3,"mode":"pvp"} gives level=3 and mode=pvp.
         */
        fun appsflyertrack(jsonParameters: String) {
            Log.d(TAG, "appsflyertrack ")

            val activity = UnityPlayer.currentActivity
            val jsonObj = JSONObject(jsonParameters)
            val eventKey = jsonObj.getString("eventKey")
            val eventValue = jsonObj.getString("eventValue")
            val params = hashMapOf<String, Any>()
            if (eventValue != "") {
                // A non-empty eventValue that is not a JSON object throws JSONException, which
                // nothing here catches.
                val data = JSONObject(eventValue)
                val keys: Iterator<String> = data.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // Nested objects and arrays are copied as JSONObject or JSONArray values, not
                    // flattened.
                    params[key] = data[key]
                }
            }
            OneSDK.getInstance().trackEvent(activity, TrackType.APPSFLYER, eventKey, params)
        }

        /**
         * Builds params the same way as appsflyertrack but tracks them under TrackType.FIREBASE.
         */
        fun firebasetrack(jsonParameters: String) {
            Log.d(TAG, "firebasetrack ")
            val activity = UnityPlayer.currentActivity
            val jsonObj = JSONObject(jsonParameters)
            val eventKey = jsonObj.getString("eventKey")
            val eventValue = jsonObj.getString("eventValue")
            val params = hashMapOf<String, Any>()
            if (eventValue != "") {
                val data = JSONObject(eventValue)
                val keys: Iterator<String> = data.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    params[key] = data[key]
                }
            }
            OneSDK.getInstance().trackEvent(activity, TrackType.FIREBASE, eventKey, params)
        }

        /**
         * The result reaches Unity through QueryFriendshipAuthorizationListener.
         */
        fun queryFriendshipAuthorization() {
            Log.d(TAG, "queryFriendshipAuthorization ")
            OneSDKRelationshipExt.getInstance().queryFriendshipAuthorization(QueryFriendshipAuthorizationListener())
        }

        /**
         * Only logs; no SDK call and no reply to Unity.
         */
        fun biliAppFriendsAuth() {
            Log.d(TAG, "biliAppFriendsAuth ")
        }

        /**
         * Only logs; no SDK call and no reply to Unity.
         */
        fun biliAppFriendsAuthCancel() {
            Log.d(TAG, "biliAppFriendsAuthCancel ")
        }

        /**
         * The list of products comes back through QueryExchangeProductsListener.
         */
        fun queryExchangeProducts() {
            Log.d(TAG, "queryExchangeProducts ")
            OneSDKGoogleExt.getInstance().queryExchangeProducts(UnityPlayer.currentActivity, QueryExchangeProductsListener())
        }

        /**
         * Requires snake_case keys "out_trade_no", "product_id", "notify_url" and
         * "extension_info"; the server id and name come from init.
         */
        fun receiveExchangeProduct(jsonParameters: String) {
            Log.d(TAG, "receiveExchangeProduct ")
            val jsonObj = JSONObject(jsonParameters)
            val out_trade_no = jsonObj.getString("out_trade_no")
            val product_id = jsonObj.getString("product_id")
            val notifyUrl = jsonObj.getString("notify_url")
            val extensionInfo = jsonObj.getString("extension_info")
            OneSDKGoogleExt.getInstance().receiveExchangeProduct(UnityPlayer.currentActivity, cp_server_id, cp_server_name, out_trade_no, product_id, notifyUrl, extensionInfo, ReceiveExchangeProductListener())
        }

        fun queryProductSkuDetails(jsonParameters: String) {
            Log.d(TAG, "queryProductSkuDetails ")
            // The listener receives this map already holding the api name.
            val skuQueryMap = mutableMapOf<String, Any?>()
            skuQueryMap["api"] = "queryProductSkuDetails"
            val callback = QueryProductSkuDetailsListener(skuQueryMap)

            val idList = arrayListOf<String>()
            // Only the first id of a JSON array is queried; an object yields no ids
            val parsed: Any = try {
                JSONArray(jsonParameters)
            } catch (e: JSONException) {
                JSONObject(jsonParameters)
            }
            if (parsed is JSONArray) {
                if (parsed.length() > 0) {
                    // For ["gem_60","gem_300"] only "gem_60" is queried.
                    val queryID = parsed.getString(0)
                    idList.add(queryID)
                }
            }
            // An empty array or any JSON object reaches this branch; this failure reply has no
            // "api" key.
            if (idList.isEmpty()) {
                Log.d(TAG, "queryProductSkuDetails list empty")
                val json = JSONObject()
                json.put("status", "failed")
                json.put("msg", "Query ID List Empty")
                val data: String = json.toString()
                unity3dSendMessage(data)
                return
            }
            Log.d(TAG, "queryProductSkuDetails before sdk queryProductSkuDetails")
            // Queries are always made as PayType.INAPP.
            OneSDKGoogleExt.getInstance().queryProductSkuDetails(UnityPlayer.currentActivity, idList, PayType.INAPP, callback)
        }

        /**
         * Uses cpServerArea, which stays 1 unless changed outside this object.
         */
        fun showUserProtocol() {
            Logger.d(TAG, "showUserProtocol === >>>")
            OneSDK.getInstance().showUserProtocol(UnityPlayer.currentActivity, cpServerArea)
        }

        fun showPrivacyProtocol() {
            Logger.d(TAG, "showPrivacyProtocol === >>>")
            OneSDK.getInstance().showPrivacyProtocol(UnityPlayer.currentActivity, cpServerArea)
        }

        fun switchAccount() {
            Log.d(TAG, "switchAccount === >>>")
            OneSDK.getInstance().switchUser(UnityPlayer.currentActivity)
        }

        /**
         * The SDK's state value is sent as "status" as-is, synchronously.
         */
        fun liveState() {
            val state = OneSDKRelationshipExt.getInstance().liveState()
            val msg = JSONObject().put("api", "liveState").put("status", state).toString()
            unity3dSendMessage(msg)
        }

        fun startLiveWithFailure() {
            // The outcome reaches Unity through StartLiveWithFailureListener.
            OneSDKRelationshipExt.getInstance().startLiveWithFailure(StartLiveWithFailureListener())
        }

        /**
         * Requires "roleId" and "cpServerId" from the payload rather than the stored roleId or
         * cp_server_id.
         */
        fun showQuestionnaire(jsonParameters: String) {
            Log.d(TAG, "showQuestionnaire === >>>")
            val jsonObj = JSONObject(jsonParameters)
            val roleId = jsonObj.getString("roleId")
            val cpServerId = jsonObj.getString("cpServerId")
            OneSDKMiscExt.getInstance().showQuestionnaire(roleId, cpServerId)
        }

        /**
         * Requires "sourceUrl"; the exchanged URL comes back through ExchangeFreeUrlListener.
         */
        fun exchangeFreeUrl(jsonParameters: String) {
            Log.d(TAG, "exchangeFreeUrl === >>>")
            val jsonObj = JSONObject(jsonParameters)
            val sourceUrl = jsonObj.getString("sourceUrl")
            OneSDKMiscExt.getInstance().exchangeFreeUrl(UnityPlayer.currentActivity, sourceUrl, ExchangeFreeUrlListener())
        }

        /**
         * Only JSONException is caught, so other exceptions from getDeviceId propagate; with
         * org.json, put with a null value removes the key, so a null id leaves "udid" out.
         */
        fun getDeviceId() {
            try {
                Log.d(TAG, "getDeviceId === >>>")
                val deviceId = OneSDK.getInstance().getDeviceId(UnityPlayer.currentActivity)
                val data = JSONObject().put("api", "getDeviceId").put("status", "success").put("udid", deviceId).toString()
                unity3dSendMessage(data)
            } catch (ee: JSONException) {
                Log.d(TAG, "getDeviceId JSONException === >>>")
                val data = JSONObject().put("api", "getDeviceId").put("status", "failed").put("udid", "").toString()
                unity3dSendMessage(data)
            }
        }

        fun captureEvent(jsonParameters: String) {
        }

        fun captureMessage(jsonParameters: String) {
        }

        /**
         * Wraps the raw payload in brackets, so {"a":1} becomes [{"a":1}]; the text is not parsed
         * or checked here.
         */
        fun closeAccount(jsonParameters: String) {
            Logger.d(TAG, "closeAccount: $jsonParameters")
            val parameters = "[$jsonParameters]"
            OneSDKAccountMrgExt.getInstance().closeAccount(parameters, CloseAccountListener())
        }

        fun scanQrCode(jsonParameters: String) {
            Log.d(TAG, "scanQrCode")
            // The payload is ignored; the scan result comes back through ScanQrCodeListener.
            OneSDKMiscExt.getInstance().scanQrCode(ScanQrCodeListener())
        }

        /**
         * Reads the fingerprint synchronously and replies with status "success".
         */
        fun getFingerprint(jsonParameters: String) {
            Log.d(TAG, "getFingerprint")
            val fingerprint = OneSDKMiscExt.getInstance().fingerprint
            val msg = JSONObject().put("api", "getFingerprint").put("status", "success").put("fingerprint", fingerprint).toString()
            unity3dSendMessage(msg)
        }

        /**
         * Ignores the payload and passes fixed arguments; the result comes back through
         * ShowRecaptchaListener.
         */
        fun showRecaptcha(jsonParameters: String) {
            Log.d(TAG, "showRecaptcha")
            OneSDKMiscExt.getInstance().showRecaptcha("", null, ShowRecaptchaListener())
        }

        fun exit() {
            Log.d(TAG, "exit")
            // The exit outcome is handled by ExitCallback.
            OneSDK.getInstance().exit(UnityPlayer.currentActivity, ExitCallback())
        }

        /**
         * AndroidApi passes the raw jsonParameters string here, so whatever Unity sends is copied
         * verbatim under the label "data".
         */
        fun copyTextToClipboard(text: String) {
            Log.d(TAG, "copyTextToClipboard ")
            val clipboard = UnityPlayer.currentActivity.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            val clip = ClipData.newPlainText("data", text)
            clipboard.setPrimaryClip(clip)
        }

        fun GetTrackInfo(jsonParameters: String) {
            // This call is outside the try, so an exception it throws escapes; a missing key or
            // bad JSON is caught and gives a "failed" reply.
            val channelAndF = ComonTools.getAssetsExt(UnityPlayer.currentActivity)
            try{
                val jsonObj = JSONObject(channelAndF)
                val trackAdChannelID = jsonObj.getString("track_ad_channel_id")
                val trackAdF = jsonObj.getString("track_ad_f")

                val msg = JSONObject().put("api", "getTrackInfo").put("status", "success").put("track_ad_channel_id", trackAdChannelID).put("track_ad_f", trackAdF).toString()
                unity3dSendMessage(msg)
            }catch (e:Exception){
                val msg = JSONObject().put("api", "getTrackInfo").put("status", "failed").toString()
                unity3dSendMessage(msg)
            }
        }

        /**
         * Each reply built in this object carries an "api" key naming the call, except the
         * empty-list failure in queryProductSkuDetails.
         */
        fun unity3dSendMessage(json: String) {
            Logger.d(TAG, "send message to Unity3D, message data =$json")
            UnityPlayer.UnitySendMessage(TargetGameObject, "NativeCallback", json)
        }

        /**
         * Returns "1" when saved and "2" when the image could not be saved.
         */
        fun  saveImageToGallery(context: Context, bitmap: Bitmap, fileName: String) :String{
            // Create a content values object to store the image information
            val contentValues = ContentValues().apply {
                // facebookShare always passes "share.jpg" as the display name.
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            }

            // Get the content resolver and insert the image into the gallery
            val contentResolver = context.contentResolver
            // insert returns null when no row can be created, which skips the block below and ends
            // at "2".
            val imageUri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
            )
            // Save the bitmap to the output stream
            imageUri?.let { uri ->
                try {
                    // use closes the stream even on early exit; since use is inline, the return
                    // inside it leaves saveImageToGallery with "1". A null stream or a false
                    // compress at quality 95 falls through to "2".
                    contentResolver.openOutputStream(uri)?.use { outputStream ->
                        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream))
                            return "1" // Successfully saved
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return "2" // Failed to save image
                }
            }
            return "2"
        }

        /**
         * Unity's single entry point: api names match case-sensitively, and an unknown name does
         * nothing and sends no reply. Exceptions from handlers without their own try propagate to
         * the caller.
         */
        @JvmStatic
        fun AndroidApi(api: String, jsonParameters: String) {
            Logger.e("SDKAPI", "$api>> $jsonParameters")
            when (api) {
                "init" -> init_empty(jsonParameters)
                "sdkNotice" -> SdkNotice(jsonParameters)
                "login" -> login()
                "logout" -> logout()
                "notifyZone" -> notifyZone(jsonParameters)
                "notifyGameData" -> notifyGameData(jsonParameters)
                "pay" -> pay(jsonParameters)
                "exit" -> exit()
                "createRole" -> createRole(jsonParameters)
                "channelid" -> channelid()
                "userInfo" -> userInfo(jsonParameters)
                "userCenter" -> userCenter(jsonParameters)
                "customerService" -> customerService(jsonParameters)
                "updateUnReadMessagePolling" -> updateUnReadMessagePolling(jsonParameters)
                "facebookShare" -> facebookShare(jsonParameters)
                "twitterShare" -> twitterShare(jsonParameters)
                "appsflyertrack" -> appsflyertrack(jsonParameters)
                "firebasetrack" -> firebasetrack(jsonParameters)
                "queryFriendshipAuthorization" -> queryFriendshipAuthorization()
                "biliAppFriendsAuth" -> biliAppFriendsAuth()
                "biliAppFriendsAuthCancel" -> biliAppFriendsAuthCancel()
                "queryExchangeProducts" -> queryExchangeProducts()
                "receiveExchangeProduct" -> receiveExchangeProduct(jsonParameters)
                "queryProductSkuDetails" -> queryProductSkuDetails(jsonParameters)
                "manageSub" -> manageSub(jsonParameters)
                "fetchUserRedDotInformation" -> fetchUserRedDotInformation()
                "yonghuxieyi" -> showUserProtocol()
                "yinsizhence" -> showPrivacyProtocol()
                "switchAccount" -> switchAccount()
                "liveState" -> liveState()
                "startLiveWithFailure" -> startLiveWithFailure()
                "showQuestionnaire" -> showQuestionnaire(jsonParameters)
                "exchangeFreeUrl" -> exchangeFreeUrl(jsonParameters)
                "getDeviceId" -> getDeviceId()
                "SentryCaptureEvent" -> captureEvent(jsonParameters)
                "SentryCaptureMessage" -> captureMessage(jsonParameters)
                "closeAccount" -> closeAccount(jsonParameters)
                "scanQrCode" -> scanQrCode(jsonParameters)
                "getFingerprint" -> getFingerprint(jsonParameters)
                "showRecaptcha" -> showRecaptcha(jsonParameters)
                "copyTextToClipboard" -> copyTextToClipboard(jsonParameters)
                "getTrackInfo"->GetTrackInfo(jsonParameters)
            }
        }
    }
}
