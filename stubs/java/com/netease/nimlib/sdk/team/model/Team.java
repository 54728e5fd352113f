// Stand-in for the NetEase NIM SDK (IM cloud, not rebuilt): a chat group.
package com.netease.nimlib.sdk.team.model;

public interface Team {
    String getIcon();
}
