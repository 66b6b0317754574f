/*
 * Provides static, Lua-facing entry points for an account and payment SDK. initSDK and addListener
 * set the SDK up and register one notifier per event. Later Lua calls such as startLogin, pay and
 * exitGame store their callback handle before posting the SDK call, and the notifiers answer on
 * whatever handle is stored when the result arrives. user_id and user_token are shared state:
 * login and account switch write them, and logout clears them. Every SDK call and dialog here uses
 * Origin.currInstance as its activity.
 */
package com.vallavel.line.sdk;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.vallavel.line.Origin;
import com.thtcvivo.Extend;
import com.thtcvivo.Payment;
import com.thtcvivo.Platform;
import com.thtcvivo.Sdk;
import com.thtcvivo.User;
import com.thtcvivo.entity.GameRoleInfo;
import com.thtcvivo.entity.OrderInfo;
import com.thtcvivo.entity.UserInfo;
import com.thtcvivo.notifier.ExitNotifier;
import com.thtcvivo.notifier.InitNotifier;
import com.thtcvivo.notifier.LoginNotifier;
import com.thtcvivo.notifier.LogoutNotifier;
import com.thtcvivo.notifier.PayNotifier;
import com.thtcvivo.notifier.SwitchAccountNotifier;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * Bridge between Lua and the SDK. Lua callbacks are integer handles kept in static fields, and
 * each one is released after its single call, except luareLoginFunc, which answers every account
 * switch. SDK calls are posted to the main thread, and results go back to Lua on the GL thread via
 * queueEvent.
 */
public class SkyFireSDK {
	private static final String TAG = "SkyFireSDK";

	/* 定义产品代码和产品密钥 */
	private static final String Product_Code = "YOUR_PRODUCT_CODE";

	private static final String Product_Key = "YOUR_PRODUCT_KEY";

	/**
	 * Set by the login and account-switch notifiers and reset to "" on logout; the login JSON is
	 * built only while both this and user_token are non-empty.
	 */
	public static String user_id = "";

	public static String user_token = "";

	/**
	 * Each field holds the handle from the latest call that set it, and 0 until then.
	 */
	public static int luaLoginFunc = 0;
	public static int luaLogoutFunc = 0;
	public static int luareLoginFunc = 0;
	public static int luaPayFunc = 0;
	public static int luaExitFunc = 0;
	public static int luaPlayWheelFunc = 0;
	
	public static void loadAD() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				
			}
		});
	}

	public static void playAD(int luaCbfunc) {
		luaPlayWheelFunc = luaCbfunc;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				
			}
		});
	}
	/**
	 * 初始化SDK
	 * 
	 */
	public static void initSDK() {
		// Runs on the caller's thread, unlike the posted calls below.
		Sdk.getInstance().init(Origin.currInstance, Product_Code, Product_Key);
	}

	/**
	 * 开始登录
	 * 
	 */
	public static void startLogin(int lualoginfunc, int lualogoutfunc, int luareloginfunc, String extra_param) {

		// Login success answers on luaLoginFunc, account switch on luareLoginFunc, and logout on
		// luaLogoutFunc.
		luaLoginFunc = lualoginfunc;
		luaLogoutFunc = lualogoutfunc;
		luareLoginFunc = luareloginfunc;

		// All three handles are stored before the post, so a notifier that fires after login finds
		// them in place.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				User.getInstance().login(Origin.currInstance);
			}
		});
	}

	/**
	 * 开始注销
	 * 
	 */
	public static void startLogout(int lualogoutfunc) {
		// Replaces the logout handle set by startLogin; the logout notifier answers on whichever
		// handle was stored last.
		luaLogoutFunc = lualogoutfunc;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				User.getInstance().logout(Origin.currInstance);
			}
		});
	}

	/**
	 * 处理游戏登录逻辑的结果
	 * 
	 */
	public static void loginResult(final boolean isLoginSuccess) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (isLoginSuccess) {

				}
			}
		});
	}

	/**
	 * 支付
	 */
	public static void pay(String tradeid, String price, String name, String count, String id, String extra_param, int luaCbfunc) {
		// Prices arrive in hundredths: "600" sets both the amount and the unit price to 6.0.
		luaPayFunc = luaCbfunc;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Role info is built from fixed values, not from any argument.
				GameRoleInfo gameRoleInfo = new GameRoleInfo();

				gameRoleInfo.setServerID("1"); // 区服ID，类型为string
				gameRoleInfo.setServerName("安卓一区"); // 区服名称
				gameRoleInfo.setGameRoleName("角色"); // 游戏角色名
				gameRoleInfo.setGameRoleID("role_1234"); // 游戏角色ID
				gameRoleInfo.setGameUserLevel("2"); // 游戏角色等级
				gameRoleInfo.setVipLevel("2"); // 当前角色vip等级
				gameRoleInfo.setGameBalance("1000"); // 当前用户拥有的游戏币
				gameRoleInfo.setPartyName("上河图"); // 当前角色所属帮派

				OrderInfo orderInfo = new OrderInfo();
				orderInfo.setCpOrderID(tradeid); // 商户订单号
				orderInfo.setGoodsName(name); // 商品名称
				// A count or price that does not parse throws inside this Runnable, so Payment.pay
				// is not called and luaPayFunc gets no answer.
				orderInfo.setCount(Integer.parseInt(count)); // 商品数量
				orderInfo.setAmount(Double.parseDouble(price) / 100); // 总金额
				orderInfo.setGoodsID(id); // 商品ID
				orderInfo.setGoodsDesc(name); // 商品描述
				orderInfo.setPrice(Double.parseDouble(price) / 100); // 商品单价
				orderInfo.setExtrasParams(extra_param);
				Payment.getInstance().pay(Origin.currInstance, orderInfo, gameRoleInfo);
			}
		});
	}

	/**
	 * 退出
	 * 
	 */
	public static void exitGame(int luaCbfunc) {
		luaExitFunc = luaCbfunc;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				// When the platform shows its own exit dialog, the exit goes straight to the SDK
				// and luaExitFunc is not called here.
				if (Platform.getInstance().isShowExitDialog()) {
					Sdk.getInstance().exit(Origin.currInstance);
				} else {

					// The style, layout and button ids are looked up by name at run time from this
					// package's resources.
					final Dialog dialog = new Dialog(Origin.currInstance,
							ResourceUtils.getStyleId(Origin.currInstance, "ExitGameDialog"));

					/* 获取布局 */
					View dialog_layout = View.inflate(Origin.currInstance, ResourceUtils.getLayoutId(Origin.currInstance, "exit_game"), null);

					// findViewById returns null if the layout lacks these ids, and
					// setOnClickListener below would then throw.
					ImageButton SURE = dialog_layout
							.findViewById(ResourceUtils.getId(Origin.currInstance, "exit_sure_btn"));

					ImageButton CANCEL = dialog_layout
							.findViewById(ResourceUtils.getId(Origin.currInstance, "exit_cancel_btn"));

					/* 退出事件 */
					SURE.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Lua hears "success" only after the SDK exit call has been made.
							dialog.dismiss();
							Sdk.getInstance().exit(Origin.currInstance);
							
							// Lua calls must run on the GL thread, so the answer is queued there
							// rather than made from this UI click handler.
							Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
								@Override
								public void run() {
									Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaExitFunc, "success");
									Cocos2dxLuaJavaBridge.releaseLuaFunction(luaExitFunc);
								}
							});
						}
					});

					/* 取消弹窗 */
					CANCEL.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Cancel only closes the dialog; luaExitFunc stays stored and gets no
							// answer.
							dialog.dismiss();
						}
					});

					Window dialogWindow = dialog.getWindow();

					WindowManager.LayoutParams lp = dialogWindow.getAttributes();

					dialogWindow.setAttributes(lp);
					dialog.setContentView(dialog_layout);
					dialog.show();
				}
			}
		});
	}

	/**
	 * 上报游戏信息
	 */
	public static void setData() {
		// Runs on the caller's thread and reports fixed role values, not data passed in from Lua.
		GameRoleInfo gameRoleInfo = new GameRoleInfo();

		gameRoleInfo.setServerID("1"); // 区服ID，类型为string
		gameRoleInfo.setServerName("安卓一区"); // 区服名称
		gameRoleInfo.setGameRoleName("角色"); // 游戏角色名
		gameRoleInfo.setGameRoleID("role_1234"); // 游戏角色ID
		gameRoleInfo.setGameBalance("1000"); // 当前用户拥有的游戏币
		gameRoleInfo.setVipLevel("2"); // 当前角色vip等级
		gameRoleInfo.setGameUserLevel("2"); // 游戏角色等级
		gameRoleInfo.setPartyName("上河图"); // 当前角色所属帮派
		gameRoleInfo.setRoleCreateTime("1418520525"); // 游戏角色创建时间，类型为string
		gameRoleInfo.setPartyId("11"); // 当前角色所属帮派ID
		gameRoleInfo.setGameRoleGender("男"); // 游戏角色性别
		gameRoleInfo.setGameRolePower("38"); // 游戏角色战力
		gameRoleInfo.setPartyRoleId("11"); // 当前角色所属帮派角色ID
		gameRoleInfo.setPartyRoleName("帮主"); // 当前角色所属帮派角色名称
		gameRoleInfo.setProfessionId("38"); // 当前角色的职业ID
		gameRoleInfo.setProfession("法师"); // 当前角色职业
		gameRoleInfo.setFriendlist("无"); // 游戏角色好友列表

		User.getInstance().setGameRoleInfo(Origin.currInstance, gameRoleInfo, true);
	}

	/**
	 * 添加监听器
	 */
	public static void addListener() {
		// Must run before any SDK result arrives; without it, no notifier forwards results to Lua.
		Platform.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				// The init outcome is only logged; Lua is not told.
				Log.i(TAG, "初始化成功");
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.e(TAG, "初始化失败");
			}
		});

		Platform.getInstance().setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(UserInfo user) {
				Log.i(TAG, "登录成功");
				// Stored before queueing; the queued Runnable reads these fields when it runs on
				// the GL thread.
				user_id = user.getUID();
				user_token = user.getToken();
				final String user_name = user.getUserName();
				final int channel_id = Extend.getInstance().getChannelType();
				Log.i(TAG, "uid: " + user_id + "  user_name: " + user_name + " channel_id: " + channel_id);
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					public void run() {
						String sfLoginInfo = "";
						if (!"".equals(user_id) && !"".equals(user_token)) {
							// Example: channel 3, uid "u9" and token "tk" give {"uid" : "3_u9",
							// "token" : "tk" }; Lua gets "" if either field is empty.
							sfLoginInfo = "{\"uid\" : \"" + channel_id + "_" + user_id + "\", \"token\" : \"" + user_token + "\" }";
						}
						Log.i(TAG, " sfLoginInfo uid: " + channel_id + "_" + user_id);
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaLoginFunc, sfLoginInfo);
						Cocos2dxLuaJavaBridge.releaseLuaFunction(luaLoginFunc);
					}
				});
			}

			// Cancel and failure only log, so luaLoginFunc stays held and Lua gets no answer.
			@Override
			public void onCancel() {
				Log.d(TAG, "登录取消");
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.e(TAG, "登录失败");
			}
		});

		Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				Log.i(TAG, "注销成功");
				// Cleared before the Lua answer, so code reading them afterwards sees no signed-in
				// user.
				user_id = "";
				user_token = "";
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					public void run() {
						// Logout reports an empty string; a failed logout leaves the handle stored
						// and unanswered.
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaLogoutFunc, "");
						Cocos2dxLuaJavaBridge.releaseLuaFunction(luaLogoutFunc);
					}
				});
			}

			/**
			 * 注销失败，不做处理
			 */
			@Override
			public void onFailed(String message, String trace) {
				Log.e(TAG, "注销失败，不做处理");
			}
		});

		Platform.getInstance().setPayNotifier(new PayNotifier() {
			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				Log.d(TAG, "支付成功");
				// Success sends "success"; cancel and failure both send "failed", and each path
				// releases luaPayFunc.
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaPayFunc, "success");
						Cocos2dxLuaJavaBridge.releaseLuaFunction(luaPayFunc);
					}
				});
			}

			@Override
			public void onCancel(String cpOrderID) {
				Log.d(TAG, "支付取消");
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaPayFunc, "failed");
						Cocos2dxLuaJavaBridge.releaseLuaFunction(luaPayFunc);
					}
				});
			}

			@Override
			public void onFailed(String cpOrderID, String message, String trace) {
				Log.e(TAG, "支付失败");
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaPayFunc, "failed");
						Cocos2dxLuaJavaBridge.releaseLuaFunction(luaPayFunc);
					}
				});
			}
		});

		Platform.getInstance().setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				// Exit results are only logged; the only Lua exit answer comes from the dialog's
				// confirm button.
				Log.i(TAG, "退出成功");
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.e(TAG, "退出失败");
			}
		});

		// Registered once here; the handle it answers on is set by startLogin.
		Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
			@Override
			public void onSuccess(UserInfo user) {
				Log.i(TAG, "切换账号成功");
				// Replaces the stored account, so later reads of user_id and user_token see the
				// switched user.
				user_id = user.getUID();
				user_token = user.getToken();
				final String user_name = user.getUserName();
				Log.i(TAG, "uid: " + user_id + "  user_name: " + user_name);
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					public void run() {
						String sfLoginInfo = "";
						if (!"".equals(user_id) && !"".equals(user_token)) {
							// Unlike login, this uid has no channel prefix.
							sfLoginInfo = "{\"uid\" : \"" + user_id + "\", \"token\" : \"" + user_token + "\" }";
						}
						// Kept, not released: every later switch answers on it too.
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luareLoginFunc, sfLoginInfo);
					}
				});
			}

			// Cancel and failure only log; luareLoginFunc gets no call.
			@Override
			public void onCancel() {
				Log.d(TAG, "切换账号取消");
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.e(TAG, "切换账号失败");
			}
		});
	}

	public static void openUrl(final String url) {
		Log.i(TAG, "openUrl: " + url);
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {

				// Runs on the main thread with Origin.currInstance as the starting context; if no
				// app can view the URI, startActivity throws ActivityNotFoundException.
				Uri uri = Uri.parse(url);

				Intent it = new Intent(Intent.ACTION_VIEW, uri);

				Origin.currInstance.startActivity(it);
			}
		});

	}
}
