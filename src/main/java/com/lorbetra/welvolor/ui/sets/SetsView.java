/*
 * The calls between the sets presenter and its screens: the user, a category's set array and a
 * single set come in, and openPlayer takes a set id with its category.
 */
package com.lorbetra.welvolor.ui.sets;

import com.lorbetra.welvolor.ui.BaseContract;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.workout.Set;
import com.lorbetra.welvolor.workout.SetInfo;

/**
 * The sets list and the set player.
 */
public interface SetsView extends BaseContract.View {

    void showUser(User user);

    void showSets(SetInfo[] sets);

    void showSet(Set set);

    void openPlayer(long setId, String setType);

    void onFinished();
}
