// Replacement of the NetEase NIM UIKit team cache (not served by a registry): the chat groups known here and the
// members' nicknames in them. The NIM stand-in has no groups, so it starts empty.
package com.netease.nim.uikit.cache;

import com.netease.nimlib.sdk.team.model.Team;

import java.util.HashMap;
import java.util.Map;

public class TeamDataCache {
    private static final TeamDataCache instance = new TeamDataCache();
    private final Map<String, Team> teams = new HashMap<>();
    private final Map<String, String> nicks = new HashMap<>();

    public static TeamDataCache getInstance() {
        return instance;
    }

    public synchronized Team getTeamById(String teamId) {
        return teams.get(teamId);
    }

    public synchronized String getTeamNick(String teamId, String account) {
        return nicks.get(teamId + "/" + account);
    }
}
