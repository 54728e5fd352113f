// Stand-in for the WeChat SDK (no WeChat app on this device): a request sent to the WeChat app.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
