/*
 * Keeps one process-wide MQTT connection through the Paho Android client, driven by a background
 * loop that polls every 200 ms and moves isConnect between 0, 1 and 2. When credentials are set
 * and a host probe succeeds, the loop creates a client or reconnects the existing one. Paho
 * listeners then set the state under lock. While connected, the loop drains mqQueue, whose events
 * carry this manager as the target for the *Common methods that publish, subscribe or unsubscribe.
 * Clearing the credentials, a stop request or too many probes without a connection tear the client
 * down, and arriving messages are rebroadcast as intents.
 */
package com.example.mqtt;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MQManager implements MQMessageQueue.mqttOperation{

  private static final  String TAG = MQManager.class.getSimpleName();

  //服务端地址
  private String mqServiceUrl;
  private String mqName;
  private String mqPassword;
  private String mqClientId;
  private String mqHost;
  private boolean isAutoConnect = true;//自动重连

  /**
   * True only in state 2 with a client that also reports isConnected, so a connection the library
   * has dropped but the loop has not yet noticed reads as false.
   */
  public boolean isMqttConnected(){
    if (isConnect == MQHandlerType.reConnect){
      if (mqClient != null && mqClient.isConnected()){
        return true;
      }
    }
    return false;
  }

  //链接状态
  private volatile int isConnect = 0; //0 disconnected ; 1 connecting ; 2 connected
  /**
   * Set by the connect success listener and reset for each new client; doReConnect uses it to
   * choose between waiting for Paho's automatic reconnect and calling connect again.
   */
  private boolean hasConnected = false;//当前client是否连接成功过
  private MqttAndroidClient mqClient;

  public interface OnTimesOutCallBack{
      public void onTimesOut();

      public void appRestart();
  }
  /**
   * Receives onTimesOut from doStopMqtt, and appRestart from the 04-hour check and from rapid
   * repeated connect failures. It may be null, in which case those notices are skipped.
   */
  private OnTimesOutCallBack mqTimesCallback;
  /**连接参数*/
  private MqttConnectOptions mqOptions;
  private Context mqContext;
  private static final int QOS =  1;
  private int spanConnect =  5 * 1000;//重连时间间隔
  /**
   * Counts 200 ms loop ticks for the restart-hour check.
   */
  private int calculatFlag = 0;

  /**处理连接循环*/
  public static class MQHandlerType{
    public static final int doConnect = 1;
    public static final int reConnect = 2;
    public static final int reSubscribe = 3;//重新订阅消息
    public static final int rePushMsg = 4;//重新发送消息
  }
  /**
   * Guards isConnect, hasConnected and canReconnectCount across the loop thread and Paho
   * callbacks, and is also the monitor for the wait and notify in checkNetWorkStateByBlock.
   */
  private Object lock  = new Object();
  /**
   * Incremented on each successful network probe and reset to 0 by a failed probe, a connect
   * success or quitMqttCommon. The loop reconnects while it is between 1 and 19 and stops at 20.
   * Example: after a connection loss the first good probe makes it 1, so doReConnect runs.
   */
  private int canReconnectCount = 0;//是否可以连接
  private int maxReconnectCount = 20;//最大自动连接次数

  public interface OnSubListener{
    void onSubSuccess(String str);
    void onSubFailure(String str);
  }
  private MqttCallBack mqSubListener = null;
  /**
   * Both this flag and mqSubListener reflect the most recent subscribe call, not the subscription
   * whose result is being reported.
   */
  private boolean mqSubCallback = false;

  /**
   * Holder-class idiom: the JVM initializes MQInstance on the first call, giving one lazily
   * created instance without explicit locking.
   */
  public static MQManager getIns(){
    return MQInstance.qInstance;
  }

  private static class MQInstance
  {
    private static final MQManager qInstance = new MQManager();
  }

  /**初始化连接配置*/
  private MqttConnectOptions getDefaultOptions(){
    // The options object is built once and reused, while credentials and the auto-reconnect flag
    // below are applied again on every connect, so later setter changes take effect.
    if (mqOptions == null){
      mqOptions = new MqttConnectOptions();
      mqOptions.setCleanSession(true); // if：false ,client will reconnect and pull all message sended by qos published on mq server.
      mqOptions.setConnectionTimeout(10); //10s
      mqOptions.setKeepAliveInterval(30);//30s keep-alive
    }
    if (!TextUtils.isEmpty(mqName)  && !TextUtils.isEmpty(mqPassword)){
      mqOptions.setUserName(mqName);
      mqOptions.setPassword(mqPassword.toCharArray());
    }
    // doReConnect relies on this: when true and the client has connected before, it only waits for
    // the library to reconnect instead of calling connect again.
    mqOptions.setAutomaticReconnect(isAutoConnect);
    return mqOptions;
  }

  private void start(){
    // Each call starts another thread running mainRunable, and the loop has no exit.
    new Thread(mainRunable).start();
  }

  //state loop: 0 disconnected, 1 connecting, 2 connected
  Runnable mainRunable = new Runnable() {
    @Override
    public void run() {
      while (true) {
        try {
          // At 200 ms per tick the loop runs about five times a second, plus any time that
          // blocking probes in a branch take.
          Thread.sleep(200);
          // While channelState has set 1, every tick calls doStopMqtt, which notifies onTimesOut
          // and clears the credentials. No new connect begins until the flag changes and
          // credentials are set again.
          if (restartChannel == 1) {
            doStopMqtt();
          }
          calculatFlag++;
          // 5 * 60 * 55 = 16500 ticks of at least 200 ms each, so at least 3300 s; blocking probes
          // can make the real gap longer.
          if (calculatFlag > 5 * 60 * 55) {//about every 55 minutes
              calculatFlag = 0;
              restartAppDetect();
          }
          // In state 2 the loop drops a lost client reference, tears down on logout and drains
          // queued events while connected. It treats a client that has silently disconnected as a
          // stop, which notifies onTimesOut and clears the credentials.
          if (isConnect == MQHandlerType.reConnect) {
            if (mqClient == null) {
              Log.d(TAG, "error: isConnect " + isConnect + " but mqClient is null, old mqClient is lost!!!!");
              isConnect = 0;
            } else if (!appIsLogin()) {
              Log.d(TAG, "to make logout where isConnect == 2!!!!");
              quitMqttCommon();
            } else if (mqClient.isConnected()) {
              mqQueue.consumerMqttEvent();
            }else{
              doStopMqtt();
            }
          } else if (isConnect == 0) {
            if (appIsLogin()) {
              // The probe blocks for roughly 3 to 6 s. On success with no client, a new one is
              // created; with an existing client, the count chooses between reconnecting (1 to 19)
              // and stopping (20 or more).
              if (checkNetWorkStateByBlock()) {
                if (mqClient == null) {
                  Log.d(TAG, "checkNetWorkStateByBlock: net is ok  and to  doNewConnect!!!");
                  doNewConnect();
                } else if (canReconnectCount > 0 && canReconnectCount < maxReconnectCount) {
                  doReConnect();
                } else if (canReconnectCount >= maxReconnectCount) {
                  doStopMqtt();
                }
              }
            } else {
              if (mqClient != null) {
                Log.d(TAG, "error: to make logout where isConnect == 0 but mqClient is not null!!!!");
                quitMqttCommon();
              }
            }
          } else if (isConnect == 1) {
            // State 1 waits 3 s, then settles on 2 or 0 from the client's own isConnected. A
            // connect still pending after that wait falls back to 0 and is retried through the
            // state-0 branch.
            if (checkReconnectStateByBlock()) {
              isConnect = MQHandlerType.reConnect;
            } else {
              isConnect = 0;
            }
          }
        }catch (Exception e){
          e.printStackTrace();
        }
      }
    }
  };

  /**
   * app 是否登陆
   * @return
   */
  public boolean appIsLogin() {
    // Being logged in means name, password and client id are all non-empty, so clearing them
    // through quitMqtt makes the loop disconnect.
    if (
            !TextUtils.isEmpty(mqName) &&
            !TextUtils.isEmpty(mqPassword) &&
            !TextUtils.isEmpty(mqClientId)) {
      return true;
    }
    return false;
  }

  private void restartAppDetect(){
      long time = System.currentTimeMillis();
      // "HH" gives the hour 00 to 23 in the device time zone, and only "04" contains "04", so
      // appRestart fires only on a check that lands between 04:00 and 04:59.
      String now = new SimpleDateFormat("HH").format(Long.valueOf(time));//24小时
      Log.d(TAG , "app restart checked!!!!, and now is " + now);
      if (now.contains("04")){
        if(mqTimesCallback != null) mqTimesCallback.appRestart();
      }

  }
  /**
   * Stores the Context used to build the client and send broadcasts. The loop starts at once but
   * connects only after credentials and mqHost are set.
   */
  public void initConnect(Context context){
    mqContext  =  context;
    start();
  }

  /**
   * 建立Mqtt连接
   */
  private void doNewConnect(){
    if (mqClient != null){
      Log.d(TAG , "error: doNewConnect  mqClient must is null !!!!");
      return;
    }
    if (!TextUtils.isEmpty(mqName)  && !TextUtils.isEmpty(mqPassword) && !TextUtils.isEmpty(mqClientId)){
      Log.d(TAG , "doNewConnect -- isConnect:" + isConnect
              + " mqName:" + mqName + " mqClientId:" + mqClientId);
      synchronized (lock){
        // Checked again under lock before creating the client. State becomes 1 as soon as connect
        // has only been requested; the asynchronous result arrives in mqConnectActionListener.
        if (isConnect == 0 && mqClient == null){
            mqClient = new MqttAndroidClient(mqContext , mqServiceUrl, mqClientId);
            hasConnected = false;
            connectMqtt();
          isConnect = 1;
        }
      }
      Log.d(TAG , "doConnect -- isConnect111:" + isConnect);
    }
  }

  /**
   * Mqtt连接实现
   */
  private void connectMqtt(){
    try {
      if (mqClient == null){
          Log.d(TAG , "error: connectMqtt  mqClient must is not null !!!!");
          return; //防止 try操作产生的抛异常
      }
      Log.d(TAG , "connectMqtt --  mqClient: " + mqClient.toString());
      // connect returns at once, and success or failure is reported later to
      // mqConnectActionListener.
      mqClient.connect(getDefaultOptions(), null, mqConnectActionListener);
    } catch (MqttException e) {
      e.printStackTrace();
    }

  }

  /**
   * 断线重连
   */
  private void doReConnect(){
    try {
      if (mqClient == null){
        Log.d(TAG , "error: doReConnect  mqClient must is not null !!!!");
        return; //防止 try操作产生的抛异常
      }
      Log.d(TAG , "doReConnect --  mqClient: " + mqClient.toString());
      synchronized (lock){
        // Only a client in state 0 is handled, and moving it to 1 first lets the loop's state-1
        // branch settle the outcome.
        if(isConnect == 0) {
          isConnect = 1;
          // After an earlier success with automatic reconnect on, Paho retries on its own, so this
          // only waits 3 s and marks state 2 if the client has come back; otherwise the state
          // stays 1. The wait runs while holding lock, so listeners that need lock block until it
          // ends.
          if (isAutoConnect && hasConnected) {
            Log.d(TAG , "doReConnect --  isAutoConnect is true");
            if (checkReconnectStateByBlock()) {
              isConnect = MQHandlerType.reConnect;
            }
          }else {
            connectMqtt();
          }
        }
      }
    }catch (Exception e){
      e.printStackTrace();
    }

  }

  /**
   * 断开连接 释放资源
   */
  private void disConnect(){
    try {
      //mqClient为null要防止 try操作产生的抛异常
      if (mqClient != null &&  mqClient.isConnected()) mqClient.disconnect(0);
      if (mqClient != null) mqClient.close();
    } catch (MqttException e) {
      e.printStackTrace();
    }finally {
      Log.d(TAG , "disConnect mqClient:" + mqClient.toString());
      mqClient = null;
    }

  }

  /**client监听*/
  private IMqttActionListener mqConnectActionListener = new IMqttActionListener(){
    @Override
    public void onSuccess(IMqttToken imqToken) {
      // Installing the message callback here routes connectionLost and messageArrived to
      // mqCallbackListener only once this client has connected.
      mqClient.setCallback(mqCallbackListener);
      synchronized(lock){
        hasConnected = true;
        canReconnectCount = 0;
        isConnect = MQHandlerType.reConnect;
      }
      Log.d(TAG , "mqConnectActionListener onSuccess:-------" + imqToken);
    }

    // Time and message of the previous failure, kept across calls to detect a burst of identical
    // failures.
    private  long lastFailTime = 0;
    private   StringBuffer sbConnectMsg = new StringBuffer();
    @Override
    public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
      Log.d(TAG , "mqConnectActionListener onFailure:-------" + throwable.getMessage());
      long currentTime = System.currentTimeMillis();
      long stepTime = currentTime-lastFailTime;
      MqttAndroidClient client = mqClient;
      // A failure reported while the client says it is connected is treated as connected.
      // Otherwise state returns to 0, so the loop probes and retries.
      boolean connected = client != null && client.isConnected();
      if (connected){
        synchronized(lock){
          canReconnectCount = 0;
          isConnect = MQHandlerType.reConnect;
        }
      }else{
        synchronized (lock){
          isConnect = 0;
        }
      }
      Log.d("MQManager",connected +"----");

      //same failure repeated within 200ms: ask the app to restart
      if (stepTime < 200 && sbConnectMsg!= null ){
        int  index= sbConnectMsg.indexOf(throwable.getMessage());
        if (index != -1 && !connected && client != null){
          if(mqTimesCallback != null) mqTimesCallback.appRestart();
          return;
        }
      }
      lastFailTime = currentTime;
      if (sbConnectMsg.length()> 0) sbConnectMsg.delete(0 ,sbConnectMsg.length());
      sbConnectMsg.append(throwable.getMessage());

    }
  };

  private IMqttActionListener mqSubActionListener = new IMqttActionListener(){
    @Override
    public void onSuccess(IMqttToken iMqttToken) {
      Log.d(TAG , "mqSubActionListener onSuccess:-------");
      if (mqSubCallback && mqSubListener != null) {
        try {
          mqSubListener.onTopicSubSuccess("");
        } catch (RemoteException e) {
          Log.d(TAG , "mqSubActionListener onSuccess:-------RemoteException");
          e.printStackTrace();
        }
      }
    }

    @Override
    public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
      Log.d(TAG , "mqSubActionListener onFailure:-------");
      if (mqSubCallback && mqSubListener != null && throwable != null) {
        try {
          mqSubListener.onTopicSubFailed(throwable.getMessage());
        } catch (RemoteException e) {
          Log.d(TAG , "mqSubActionListener onFailure:-------RemoteException");
          e.printStackTrace();
        }
      }
    }
  };

  private IMqttActionListener mqPushActionListener= new IMqttActionListener() {
    @Override
    public void onSuccess(IMqttToken iMqttToken) {
      Log.d(TAG , "mqPushActionListener onSuccess:-------");
    }
    @Override
    public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
      Log.d(TAG , "mqPushActionListener onFailure:-------");

    }
  };
  private MQMessageQueue mqQueue = new MQMessageQueue();
  /**发送消息*/
  private void pushMsg(String topic , String msg , long delay){
    // Publishing is deferred: the event carries this manager, and the message is sent by
    // pushMsgCommon when the loop drains the queue in state 2.
    MQMessageQueue.mqttMessageEvent event = mqQueue.new mqttMessageEvent("produce",msg,topic,this);
    mqQueue.addMqttEvent(event);
  }
  public void pushMsg(String topic , String msg){
    if (TextUtils.isEmpty(topic) || TextUtils.isEmpty(msg))  {
      Log.d(TAG, "pushMsg：--- 主题或者消息体为空");
      return;
    }
    pushMsg(topic,msg,0);
  }

  @Override
  public void pushMsgCommon(String topic, String msg){
    if (TextUtils.isEmpty(topic) || TextUtils.isEmpty(msg))  {
      Log.d(TAG, "pushMsg：--- 主题或者消息体为空");
      return;
    }
    try {
      // Sends only in state 2 with a client; otherwise the message is dropped without any error to
      // the caller. Payload bytes use the platform default charset.
      if (mqClient != null && isConnect == MQHandlerType.reConnect) {
        MqttMessage message = new MqttMessage();
        message.setPayload(msg.getBytes());
        mqClient.publish(topic, message, null, mqPushActionListener);
        Log.e(TAG, "Mqtt 发送消息：topic：" + topic + "消息体：" + msg);
      }
    } catch (MqttException e) {
      Log.e(TAG,"Error Publishing: " + e.getMessage());
      e.printStackTrace();
    }
  }


  /**取消订阅*/
  public void unSubscribe(String topic){
    if (TextUtils.isEmpty(topic)) {
      Log.d(TAG, "unsubscribe：--- 主题为空");
      return;
    }
    try {
      // Queued like publishes; unsubscribeCommon performs it when the queue is drained.
      MQMessageQueue.mqttMessageEvent event = mqQueue.new mqttMessageEvent("unsubscribe","",topic,this);
      mqQueue.addMqttEvent(event);
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  @Override
  public void unsubscribeCommon(String topic){
    if (TextUtils.isEmpty(topic)) return;
    Log.e(TAG , "unSubscribe");
    try {
      if (mqClient != null && isConnect == MQHandlerType.reConnect){
        mqClient.unsubscribe(topic);
      }
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  /**
   * Only clears the credentials; on its next tick the loop sees appIsLogin as false and calls
   * quitMqttCommon to disconnect.
   */
  public void quitMqtt(){
    //用户失败  如果Mqtt可以链接就断开  如果在重连 就终止重连
    mqName = "";
    mqPassword = "";
    mqClientId = "";
  }
  @Override
  public void quitMqttCommon(){
    // Tears down at once: it disconnects and nulls the client, clears the credentials and resets
    // the count and state to 0, so nothing reconnects until credentials are set again.
    if (mqClient != null) disConnect();
    mqName = "";
    mqPassword = "";
    mqClientId = "";
    canReconnectCount = 0;
    isConnect = 0;

  }

  public void subscribe(String topic){
    if (TextUtils.isEmpty(topic)) {
      Log.d(TAG, "pushMsg：--- 主题为空");
      return;
    }
    // Clearing the flag stops subscription results from reaching a listener registered by an
    // earlier call.
    mqSubCallback = false;
    subscribe(topic,0);
  }
  public void subscribe(String topic , MqttCallBack subListener){
    if (TextUtils.isEmpty(topic)) {
      Log.d(TAG, "pushMsg：--- 主题为空");
      return;
    }
    mqSubCallback = true;
    mqSubListener = subListener;
    subscribe(topic,0);
  }


  /**订阅消息*/
  private void subscribe(String topic , long delay){
    MQMessageQueue.mqttMessageEvent event = mqQueue.new mqttMessageEvent("subscribe","",topic,this);
    mqQueue.addMqttEvent(event);
  }


  @Override
  public void subscribeCommon(String topic) {
    if (TextUtils.isEmpty(topic)){
      Log.d(TAG, "订阅主题不能为空");
      return;
    }
    Log.d(TAG, topic);
    try {
      // Unlike publish and unsubscribe, this needs only a client, not state 2; the result arrives
      // in mqSubActionListener.
      if (mqClient != null) {
        mqClient.subscribe(topic, QOS, null, mqSubActionListener);
      }
    } catch (MqttException e) {
      e.printStackTrace();
    }
  }

  /**消息监听*/
  private MqttCallback mqCallbackListener = new MqttCallback() {
    @Override
    public void connectionLost(Throwable throwable) {
      synchronized(lock){
        // State 0 lets the loop probe the network and, since the client is kept, reconnect through
        // doReConnect once a probe succeeds.
        isConnect = 0;
      }
      Log.d(TAG , "mqCallbackListener connectionLost:-------");
    }
    private Gson gson;//模型传递

    @Override
    public void messageArrived(String topic, MqttMessage msg) throws Exception {
      // The payload is decoded with the default charset and forwarded unchanged as a string extra
      // in an explicit broadcast, which needs the mqContext set by initConnect.
      String tips = new String(msg.getPayload());
      Log.d(TAG , "mqCallbackListener messageArrived:-------" + "Topic:--" + topic + "Message:--" + tips);
      if (gson == null) gson = new Gson();
      //此处添加业务中接收数据的处理方式
      Intent intent = new Intent("net.blogjava.mobile.MYBROADCAST");
      intent.putExtra("MESSAGEARRIVED",tips);
      intent.setComponent(new ComponentName("com.zenretra.userapp","com.zenretra.userapp.receiver.MqttMessageReceiver"));
      mqContext.sendBroadcast(intent);
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken iMqttToken) {
      Log.d(TAG , "mqCallbackListener deliveryComplete: 操作完成-------");
    }
  };

  /**
   * 检测网络是否可以重连
   * @return
   */
  private boolean checkReconnectStateByBlock(){
    try {
      // Sleeps 3 s, then reads isConnected; an interrupted sleep or a missing client gives false.
      Thread.sleep(1 * 1000 * 3);
      return mqClient == null ? false : mqClient.isConnected();
    }catch (Exception e){
      e.printStackTrace();
    }
    return false;
  }
  /**
   * 检测网络是否连接by block
   * @return
   */
  private boolean checkNetWorkStateByBlock(){
    // Without a host the probe is skipped and false is returned, so the loop never connects.
    if(TextUtils.isEmpty(mqHost)){
      Log.e(TAG,"mqtt服务器地址错误");
      return false;
    }
    // Probe: reachability with a 3 s timeout, then a TCP connect to port 61616. Success increments
    // canReconnectCount; failure resets it to 0 and sleeps 3 s before notifying. The lock is taken
    // before the probe starts, so its notify cannot come before the wait.
    synchronized(lock){
    new Thread(new Runnable() {
      boolean isCanNetConnect = true;
      @Override
      public void run() {
        try {
          int timeoutMs = 3000;
          isCanNetConnect = InetAddress.getByName(mqHost).isReachable(timeoutMs);
          if (isCanNetConnect){
            Socket soc = new Socket();
            soc.connect(new InetSocketAddress(mqHost,61616), timeoutMs);//向registry地址发请求
            soc.close();//完成后 关闭掉
          }
        } catch (Exception e) {
          isCanNetConnect  =   false;
          e.printStackTrace();
        }
        synchronized(lock){
          if (isCanNetConnect){
            canReconnectCount ++;
          }else{
            canReconnectCount = 0;
            try {
              Thread.sleep(3 * 1000);
            }catch (Exception e){}

          }
          lock.notify();//notify releate wait
        }
      }
    }).start();

      try {
        lock.wait();
        // The result follows the probe thread's update of the count; if the wait itself throws,
        // the method falls through and returns true.
        return canReconnectCount != 0;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return true;
  }

  /**
   * The setters return this for chaining and take effect on the loop's next tick or the next
   * connect, since appIsLogin and getDefaultOptions read the fields directly.
   */
  public  MQManager updatePassword(String mqPassword){
    this.mqPassword = mqPassword;
    return this;
  }

  public MQManager updateName(String mqName){
    this.mqName = mqName;
    return this;
  }
  public MQManager updateClientId(String mqClientId){
    this.mqClientId = mqClientId;
    return this;
  }

  public  MQManager updateUrl(String mqServiceUrl){
    this.mqServiceUrl = mqServiceUrl;
    return this;
  }

  public MQManager timesCallback(OnTimesOutCallBack times){
    this.mqTimesCallback = times;
    return this;
  }

  private int restartChannel = 0;//0 nothing,1 ready restart
  /**
   * A value of 1 makes the loop stop the client on every tick; any other value lets it connect
   * normally.
   */
  public MQManager channelState(int state){
    this.restartChannel = state;
    return this;
  }
  /**
   * Host used for the reachability and port 61616 probe, separate from the connection URL given to
   * the client.
   */
  public MQManager mqHostUrl(String mqHost){
    this.mqHost = mqHost;
    return this;
  }
  private void doStopMqtt(){
    try {
      // onTimesOut failures are caught so that quitMqttCommon still tears down in finally.
      if (mqTimesCallback != null) mqTimesCallback.onTimesOut();
    } catch (Exception e) {
      e.printStackTrace();
    } finally{
      quitMqttCommon();
    }
  }
}
