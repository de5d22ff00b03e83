/*
 * Handles taps for menu and popup buttons: each button gets its own instance, and onClick switches
 * on the actionId fixed at construction. Actions close the shared popupWindow, change fields on
 * the GameBoardView host, or open a new popup whose buttons are wired to further instances with
 * other ids. Some also pass event codes to the host's scoreListener, cast to MultiEventListener.
 * The high-score table lives in the NOIHOAQUA SharedPreferences as number_has plus name_playerN
 * and score_playerN for N from 1 to 10. Action 1 decides whether to offer saving, 18 writes an
 * entry and 2 lists the entries.
 */
package app.ads;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.R;

import java.util.ArrayList;

import app.ads2.MultiEventListener;
import strings.StringHelper;

public final class MenuClickListener implements View.OnClickListener {

    /**
     * Ids 0 through 24 each have their own branch, and any other value takes the default branch.
     */
    public final int actionId;
    /**
     * Shared by all listeners on one board, so a popup opened by one instance is closed through
     * the same popupWindow field by another.
     */
    public final GameBoardView host;

    public MenuClickListener(GameBoardView host, int actionId) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Every branch except the time, square and select settings (5 to 9 and 11 to 17) dismisses
        // the open popup, so a tap on a popup's button also closes it.
        switch (this.actionId) {
            // The casts to MultiEventListener here and below throw ClassCastException if
            // scoreListener is of another type.
            case 0:
                if (host.popupWindow != null && host.popupWindow.isShowing())
                    host.popupWindow.dismiss();
                host.gameState = 1;
                ((MultiEventListener) host.scoreListener).onGameEvent(0);
                return;
            case 1:
                if (host.popupWindow != null && host.popupWindow.isShowing())
                    host.popupWindow.dismiss();
                // offer to save only when the score can enter the top ten
                if (host.score != 0
                        && ((host.appContext.getSharedPreferences("NOIHOAQUA", Context.MODE_PRIVATE).getInt("number_has", 1) < 10)
                        || (host.appContext.getSharedPreferences("NOIHOAQUA", Context.MODE_PRIVATE).getInt("score_player10", 0) < host.levelIndex))) {
                    // Example: with ten entries saved and score_player10 at 40, a levelIndex of 45
                    // reaches this branch and 40 does not. With fewer than ten saved, any nonzero
                    // score reaches it. levelIndex is the value action 18 stores as the score.
                    if (host.popupWindow != null && host.popupWindow.isShowing())
                        host.popupWindow.dismiss();
                    else {
                        // Cancel is wired to action 10, which only resumes play, and OK to action
                        // 18, which saves the name typed into inputField.
                        v = host.layoutInflater.inflate(R.layout.noihoqua_save_score, null);
                        host.inputField = v.findViewById(R.id.editText);
                        ImageView saveCancel = v.findViewById(R.id.cancel);
                        ImageView saveOk = v.findViewById(R.id.ok);
                        saveCancel.setOnClickListener(new MenuClickListener(host, 10));
                        saveOk.setOnClickListener(new MenuClickListener(host, 18));
                        // The final true makes the popup focusable so the name field can take
                        // typing.
                        host.popupWindow = new PopupWindow(v, WRAP_CONTENT, WRAP_CONTENT, true);
                        host.popupWindow.setContentView(v);
                        host.popupWindow.setFocusable(true);
                        host.popupWindow.setBackgroundDrawable(null);
                        host.popupWindow.setAnimationStyle(R.style.Animation_Design_BottomSheetDialog);
                        host.popupWindow.showAtLocation(v, Gravity.BOTTOM, 10, 10);
                        GameBoardView.dimPopupBackground(host.popupWindow);
                    }
                } else {
                    if (host.popupWindow != null && host.popupWindow.isShowing())
                        host.popupWindow.dismiss();
                    else {
                        // This notice's OK button is wired to action 21, which resumes play with
                        // nothing saved.
                        v = host.layoutInflater.inflate(R.layout.noihoqua_not_save, null);
                        ImageView noticeOk = v.findViewById(R.id.ok);
                        noticeOk.setOnClickListener(new MenuClickListener(host, 21));
                        host.popupWindow = new PopupWindow(v, WRAP_CONTENT, WRAP_CONTENT, true);
                        host.popupWindow.setContentView(v);
                        host.popupWindow.setFocusable(true);
                        host.popupWindow.setBackgroundDrawable(null);
                        host.popupWindow.setAnimationStyle(R.style.top_bottom);
                        host.popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                        GameBoardView.dimPopupBackground(host.popupWindow);
                    }
                }
                return;
            case 2:
                if (host.popupWindow != null && host.popupWindow.isShowing())
                    host.popupWindow.dismiss();
                if (host.popupWindow != null && host.popupWindow.isShowing())
                    host.popupWindow.dismiss();
                else {
                    // Walks slots 1 to 10 and skips any slot whose name reads back as the No data
                    // default, so empty slots are not listed; each score is shown as text in
                    // description.
                    ArrayList listItems = new ArrayList();
                    SharedPreferences sharedPreferences = host.appContext.getSharedPreferences("NOIHOAQUA", Context.MODE_PRIVATE);
                    for (int i = 1; i <= 10; i++) {
                        String str = sharedPreferences.getString("name_player" + i, "No data");
                        if (!str.equals("No data")) {
                            int intScore = sharedPreferences.getInt("score_player" + i, 0);
                            ListItem listItem = new ListItem();
                            listItem.title = str;
                            listItem.description = intScore + "";
                            listItems.add(listItem);
                        }
                    }
                    v = host.layoutInflater.inflate(R.layout.noihoqua__top_high, null);
                    RecyclerView topList = v.findViewById(R.id.list_top);
                    ItemAdapter itemAdapter = new ItemAdapter(host.getContext(), listItems);
                    // The list scrolls horizontally, and its OK button is wired to action 19 to
                    // resume play.
                    topList.setLayoutManager(new LinearLayoutManager(host.getContext(), LinearLayout.HORIZONTAL, false));
                    topList.setAdapter(itemAdapter);
                    ImageView listOk = v.findViewById(R.id.ok);
                    listOk.setOnClickListener(new MenuClickListener(host, 19));
                    host.popupWindow = new PopupWindow(v, WRAP_CONTENT, WRAP_CONTENT, true);
                    host.popupWindow.setContentView(v);
                    host.popupWindow.setFocusable(true);
                    host.popupWindow.setBackgroundDrawable(null);
                    host.popupWindow.setAnimationStyle(R.style.right_left);
                    host.popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                    GameBoardView.dimPopupBackground(host.popupWindow);
                }
                return;
            case 3:
                if (host.popupWindow != null && host.popupWindow.isShowing())
                    host.popupWindow.dismiss();
                // Any nightMode other than 0 becomes 0, so the field only ever flips between 0 and
                // 1.
                if (host.nightMode == 0)
                    host.nightMode = 1;
                else
                    host.nightMode = 0;
                host.gameState = 1;
                return;
            case 4:
                if (host.popupWindow != null && host.popupWindow.isShowing())
                    host.popupWindow.dismiss();
                // Unlike action 3, this toggle leaves gameState as it is.
                host.sortEnabled = !host.sortEnabled;
                return;
            // Only closes the popup; gameState and scoreListener are left untouched.
            case 22:
                if (host.popupWindow != null && host.popupWindow.isShowing())
                    host.popupWindow.dismiss();
                return;
            case 23:
                if (host.popupWindow != null && host.popupWindow.isShowing())
                    host.popupWindow.dismiss();
                ((MultiEventListener) host.scoreListener).onGameEvent(6);
                return;
            case 20:
                if (host.popupWindow != null && host.popupWindow.isShowing())
                    host.popupWindow.dismiss();
                // This is the only action that sets gameState to 0, before the ad so that a game
                // with no ad held goes on.
                host.gameState = 0;
                ((MultiEventListener) host.scoreListener).onGameEvent(15);
                return;
            // OK on the not-saved notice from action 1; same effect as action 10.
            case 21:
                if (host.popupWindow != null && host.popupWindow.isShowing())
                    host.popupWindow.dismiss();
                host.gameState = 1;
                return;
            // Actions 5 to 8 set timeModeIndex to 0 through 3, and 9, 11, 12 and 13 set
            // squareModeIndex to 0 through 3. None of them dismisses popupWindow or changes
            // gameState.
            case 5:
                host.timeModeIndex = 0;
                GameBoardView.saveTimeMode(host);
                return;
            case 6:
                host.timeModeIndex = 1;
                GameBoardView.saveTimeMode(host);
                return;
            case 7:
                host.timeModeIndex = 2;
                GameBoardView.saveTimeMode(host);
                return;
            case 8:
                host.timeModeIndex = 3;
                GameBoardView.saveTimeMode(host);
                return;
            // squareModeIndex 0 sits at id 9 while 1 to 3 use 11 to 13; id 10 between them belongs
            // to the save dialog's cancel button.
            case 9:
                host.squareModeIndex = 0;
                GameBoardView.saveSquareMode(host);
                return;
            // Cancel of the save dialog: closes it and resumes play without saving.
            case 10:
                if (host.popupWindow != null && host.popupWindow.isShowing())
                    host.popupWindow.dismiss();
                host.gameState = 1;
                return;
            case 11:
                host.squareModeIndex = 1;
                GameBoardView.saveSquareMode(host);
                return;
            case 12:
                host.squareModeIndex = 2;
                GameBoardView.saveSquareMode(host);
                return;
            case 13:
                host.squareModeIndex = 3;
                GameBoardView.saveSquareMode(host);
                return;
            case 14:
                // Actions 14 to 17 set squareSelectIndex to 0 through 3, persisted through
                // saveSquareMode.
                host.squareSelectIndex = 0;
                GameBoardView.saveSquareMode(host);
                return;
            case 15:
                host.squareSelectIndex = 1;
                GameBoardView.saveSquareMode(host);
                return;
            case 16:
                host.squareSelectIndex = 2;
                GameBoardView.saveSquareMode(host);
                return;
            case 17:
                host.squareSelectIndex = 3;
                GameBoardView.saveSquareMode(host);
                return;
            case 18:
                if (host.popupWindow != null && host.popupWindow.isShowing())
                    host.popupWindow.dismiss();
                // An empty name saves nothing, but gameState still returns to 1 below.
                if (!host.inputField.getText().toString().equals("")) {
                    SharedPreferences prefs = host.appContext.getSharedPreferences("NOIHOAQUA", Context.MODE_PRIVATE);
                    // Here a missing count reads as 0, so the first save builds arrays of length 1
                    // holding only the new entry.
                    int savedCount = prefs.getInt("number_has", 0);
                    int totalCount = savedCount + 1;
                    // One slot more than are saved, so the new entry always has room even when ten
                    // are already stored.
                    int[] scores = new int[totalCount];
                    String[] names = new String[totalCount];
                    for (int i = 1; i <= savedCount; i++) {
                        names[i - 1] = prefs.getString("name_player" + i, "No data");
                        scores[i - 1] = prefs.getInt("score_player" + i, 0);
                    }
                    // The new entry takes the last slot, with levelIndex as its score.
                    names[savedCount] = host.inputField.getText().toString();
                    scores[savedCount] = host.levelIndex;
                    // sort highest score first
                    for (int a = 0; a < savedCount; a++) {
                        for (int b = a + 1; b < totalCount; b++) {
                            if (scores[a] < scores[b]) {
                                int tmpScore = scores[a];
                                String tmpName = names[a];
                                scores[a] = scores[b];
                                names[a] = names[b];
                                scores[b] = tmpScore;
                                names[b] = tmpName;
                            }
                        }
                    }
                    SharedPreferences.Editor editor = prefs.edit();
                    // a full table keeps its ten best, otherwise the new entry is added
                    if (savedCount == 10) {
                        for (int k = 1; k <= savedCount; k++) {
                            editor.putInt(StringHelper.withNumber("score_player", k), scores[k - 1]);
                            editor.putString("name_player" + k, names[k - 1]);
                        }
                    } else if (savedCount < 10) {
                        // Below ten, the count grows by one and all totalCount entries are
                        // rewritten in sorted order, so existing entries may shift to later slots.
                        editor.putInt("number_has", totalCount);
                        for (int k = 1; k <= totalCount; k++) {
                            editor.putInt(StringHelper.withNumber("score_player", k), scores[k - 1]);
                            editor.putString("name_player" + k, names[k - 1]);
                        }
                    }
                    // commit writes the changes synchronously before this branch returns.
                    editor.commit();
                }
                host.gameState = 1;
                return;
            // OK of the top-score list opened by action 2.
            case 19:
                host.gameState = 1;
                if (host.popupWindow != null && host.popupWindow.isShowing())
                    host.popupWindow.dismiss();
                return;
            case 24:
                host.gameState = 1;
                if (host.popupWindow != null && host.popupWindow.isShowing())
                    host.popupWindow.dismiss();
                ((MultiEventListener) host.scoreListener).onGameEvent(12);
                return;
            // Reached by any actionId outside 0 to 24. It flips screenMode between 0 and 1 the
            // same way action 3 flips nightMode, sends event 10, then resets the game and resumes
            // play.
            default:
                if (host.popupWindow != null && host.popupWindow.isShowing())
                    host.popupWindow.dismiss();
                if (host.screenMode == 0)
                    host.screenMode = 1;
                else
                    host.screenMode = 0;
                ((MultiEventListener) host.scoreListener).onGameEvent(10);
                host.resetGame();
                host.gameState = 1;
        }
    }
}
