// Replacement of the NetEase NIM UIKit team cache (not served by a registry): the chat groups known here and the
// members' nicknames in them. The NIM stand-in has no groups, so none is known.
package com.netease.nim.uikit.cache;

import com.netease.nimlib.sdk.team.model.Team;

public class TeamDataCache {
    private static final TeamDataCache instance = new TeamDataCache();

    public static TeamDataCache getInstance() {
        return instance;
    }

    public Team getTeamById(String teamId) {
        return null;
    }

    public String getTeamNick(String teamId, String account) {
        return null;
    }
}
