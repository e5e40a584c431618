/*
 * Runs one level of a grid puzzle. load() reads the level record for `info`, builds the Cube pool
 * and grid, and counts destructible and selectable cubes; restart() then resets the per-run state
 * and starts a ready countdown. Each frame, onAction advances the cubes, stars, selector and
 * countdown and handles the quit dialog, while onRender draws the board and the overlay for the
 * current mode. All state is static and shared with the public helpers getCube, the dismiss
 * methods and checkWin. checkWin ends a run through gameWin, which grades the time into a medal
 * and experience and saves the level, or through gameOver, which a time limit can also trigger.
 */
package com.jalreto.games.cubechallenge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameArray;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.InputStreamEx;
import com.jalreto.game.engine.Keyboard;
import com.jalreto.game.engine.Sound;
import com.jalreto.game.engine.TextUtils;
import com.jalreto.game.engine.TimeCounter;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;

import java.io.IOException;

public final class LoopGame extends GameStage
{
  /**
   * READY covers the countdown and PLAYING the timed part. DONE follows gameWin and GAMEOVER
   * follows gameOver. onAction and onRender branch on these values.
   */
  public final static int MODE_READY = 0;
  public final static int MODE_PLAYING = 1;
  public final static int MODE_DONE = 2;
  public final static int MODE_GAMEOVER = 3;

  /**
   * The level being played, taken from the profile in onEnter; load seeks to its offset, and
   * gameWin writes medals, best time and the just-done flag back to it.
   */
  public static LevelInfo info;
  public static int mode;
  public static int mCols;
  public static int mRows;
  public static long elapsedTime;
  public static long finishTime;
  public static TimeCounter mCounter;
  public static GameArray<Cube> mBlocs;
  public static GameArray<Star> mStars;
  /**
   * Indexed [col][row] and allocated as mCols by mRows in load; getCube checks bounds before
   * indexing it.
   */
  public static Cube[][] mTable;
  public static Bitmap bmpBox;
  public static Bitmap bmpAlert;
  public static Bitmap bmpProxy;
  public static Bitmap mBack;
  public static Bitmap mBlockS;
  public static Bitmap mBlockN;
  public static Bitmap mBlockW;
  public static Bitmap mBlockK;
  public static Bitmap mBlockB;
  public static Bitmap mBlockV;
  public static Bitmap mBlockH;
  public static Bitmap mBlockF;
  public static Bitmap mBPlot;
  public static Bitmap mChar1;
  public static Bitmap mChar2;
  public static Bitmap mStar;
  public static Bitmap mSelector1;
  public static Bitmap mSelector2;
  public static Bitmap mSelector3;
  public static Bitmap mImgReady;
  public static Bitmap mImgGo;
  public static Button mBtnNext;
  public static Sound mBip1;
  public static Sound mBip2;
  public static Sound sndClick;
  public static Sound sndDone;
  public static Sound sndExplode;
  public static Sound sndWave;
  public static HintAlert mAlert;
  /**
   * Any positive value makes the next onAction vibrate and play the explosion sound once, then
   * resets it to 0, so several explosions in one frame give a single sound.
   */
  public static int mExplode;
  public static String mHello;
  /**
   * Read from the level data and shown in the HUD; checkWin ends the run when destructible plus
   * selectable cubes fall below it.
   */
  public static int proxCount;

  /**
   * Destructible cubes counted by load; checkWin treats zero or less as a win.
   */
  public static int blocCount;

  /**
   * Cubes counted by load that are neither destructible nor obstacles.
   */
  public static int blocSelectable;

  public static long finalTime;
  /**
   * Copied from info by load; 0 means no record yet, so the first finish always counts as a
   * record.
   */
  public static long bestTime;
  /**
   * Medal thresholds in milliseconds, stored in the level data in units of 10 ms; a finish must be
   * strictly below a threshold to earn that medal.
   */
  public static long goldTime;
  public static long silverTime;
  public static long copperTime;
  /**
   * Time limit in milliseconds; 0 disables it.
   */
  public static long looseTime;

  public static Bitmap bmpGold;
  public static Bitmap bmpSilver;
  public static Bitmap bmpCopper;
  public static Bitmap bmpDone;
  public static Bitmap bmpOver;
  public static Bitmap bmpRec;

  /**
   * 0 means no medal, 1 gold, 2 silver and 3 copper; gameWin sets it and onRender draws the
   * matching bitmap.
   */
  private static int medal;

  public static Bitmap bmpPointer1;
  public static Bitmap bmpPointer2;

  public static Bitmap bmpBtnDown;
  public static Bitmap bmpBtnIdle;

  private static boolean hasRec;
  public static boolean canQuit;
  public static QuitDialog mDialog;

  /**
   * Clock origin for elapsedTime. It is set by restart, set again when the countdown reaches step
   * 2, and shifted while the quit dialog is open.
   */
  public static long mStartTime;

  public static String levelName;

  /**
   * Block bitmap ids for each cell size. loadBlocImage reads them by index, so every table must
   * keep the order selected, normal, wall, weak, bomb, horizontal, vertical, factory.
   */
  private static final int[] SIZE20 = { K.GFX_BLOCS20_SELECTED, K.GFX_BLOCS20_NORMAL, K.GFX_BLOCS20_WALL,
      K.GFX_BLOCS20_WEAK, K.GFX_BLOCS20_BOMB, K.GFX_BLOCS20_BOMBH, K.GFX_BLOCS20_BOMBV, K.GFX_BLOCS20_FACTORY };
  private static final int[] SIZE32 = { K.GFX_BLOCS32_SELECTED, K.GFX_BLOCS32_NORMAL, K.GFX_BLOCS32_WALL,
      K.GFX_BLOCS32_WEAK, K.GFX_BLOCS32_BOMB, K.GFX_BLOCS32_BOMBH, K.GFX_BLOCS32_BOMBV, K.GFX_BLOCS32_FACTORY };
  private static final int[] SIZE40 = { K.GFX_BLOCS40_SELECTED, K.GFX_BLOCS40_NORMAL, K.GFX_BLOCS40_WALL,
      K.GFX_BLOCS40_WEAK, K.GFX_BLOCS40_BOMB, K.GFX_BLOCS40_BOMBH, K.GFX_BLOCS40_BOMBV, K.GFX_BLOCS40_FACTORY };

  @Override
  public void onInitialize()
  {
    System.gc();

    bmpBox = Game.getBitmap(K.GFX_BOX);
    bmpAlert = Game.getBitmap(K.GFX_BUTTON9);
    bmpBtnIdle = Game.getBitmap(K.GFX_BTNKEYB);
    bmpBtnDown = Game.getBitmap(K.GFX_BTNKEYBLITE);
    bmpProxy = Game.getBitmap(K.GFX_PROXY);
    mBack = Game.getBitmap(K.GFX_BACKGROUND);
    bmpGold = Game.getBitmap(K.GFX_MGOLD);
    bmpSilver = Game.getBitmap(K.GFX_MSILVER);
    bmpCopper = Game.getBitmap(K.GFX_MCOPPER);
    mStar = Game.getBitmap(K.GFX_ETOILE);
    mImgReady = Game.getBitmap(K.GFX_SPREADY);
    mImgGo = Game.getBitmap(K.GFX_SPGO);
    mSelector1 = Game.getBitmap(K.GFX_SELECTOR1);
    mSelector2 = Game.getBitmap(K.GFX_SELECTOR2);
    mSelector3 = Game.getBitmap(K.GFX_SELECTOR3);
    mBPlot = Game.getBitmap(K.GFX_BPLOT);
    mChar1 = Game.getBitmap(K.GFX_CHAR);
    mChar2 = Game.getBitmap(K.GFX_CHAR2);
    bmpDone = Game.getBitmap(K.GFX_SPDONE);
    bmpOver = Game.getBitmap(K.GFX_SPOVER);
    bmpRec = Game.getBitmap(K.GFX_SPRECORD);
    bmpPointer1 = Game.getBitmap(K.GFX_POINTER1);
    bmpPointer2 = Game.getBitmap(K.GFX_POINTER2);

    mBip1 = Game.getSound(K.SFX_SNDBIP1);
    mBip2 = Game.getSound(K.SFX_SNDBIP2);
    sndClick = Game.getSound(K.SFX_SNDCLICK);
    sndExplode = Game.getSound(K.SFX_SNDEXPLODE);
    sndWave = Game.getSound(K.SFX_SNDWAVE);
    sndDone = Game.getSound(K.SFX_SNDDONE);

    // Pool of 100 stars, cleared on each restart.
    mStars = Star.createArray(100);

    mCounter = new TimeCounter();

    mAlert = new HintAlert();
    mAlert.setBackground(bmpAlert);
    mAlert.setTextColor(Color.BLACK);
    // One button serves both the done and game-over screens; gameWin and gameOver set its text.
    mBtnNext = new Button(30, 340, 260, 50, false, "", null, bmpBtnIdle, bmpBtnDown, null);
    mDialog = new QuitDialog();

    Selector.reset();
  }

  @Override
  public void onTerminate()
  {
  }

  @Override
  public boolean enterOnResume()
  {
    return false;
  }

  @Override
  public void onEnter()
  {
    Game.hideBanner();
    // Must be set before restart, because load seeks to info.offset.
    info = ProfileManager.profil.level;
    GoogleAnalytics.track("level/" + info.key);
    restart();
  }

  private void restart()
  {
    // Loading first puts the grid, thresholds, counts and mHello in place before the run state is
    // reset.
    load();
    Game.setBmpTextBitmap(mChar1);
    finalTime = 0;
    medal = 0;
    canQuit = false;
    hasRec = false;
    mAlert.hide();
    mStars.clear();
    // The countdown is handled in onAction: steps 6 and 4 beep, and step 2 switches to PLAYING.
    mCounter.start(500, 7);
    Selector.reset();
    mode = MODE_READY;
    mStartTime = SystemClock.elapsedRealtime();
  }

  @Override
  public void onLeave()
  {
    Game.showBanner();
  }

  @Override
  public void onAction()
  {
    // While the quit dialog is open, the game is frozen: the clock start moves with it so the
    // level time stands still. Quit leaves for stage 4 and retry restarts the level.
    if (mDialog.enabled)
    {
      mStartTime = SystemClock.elapsedRealtime() - elapsedTime;
      mDialog.onAction();
      int r = mDialog.getResult();
      if (r == QuitDialog.BTN_QUIT)
      {
        Game.setStage(4);
      } else if (r == QuitDialog.BTN_RETRY)
      {
        restart();
      }
    } else
    {

      // Key 0 going up opens the dialog, but the rest of this frame still runs; the freeze starts
      // on the next frame.
      if (Keyboard.isUp(0))
      {
        mDialog.show();
      }

      mBlocs.onAction();
      mStars.onAction();

      if (mExplode > 0)
      {
        mExplode = 0;
        Game.vibrate(25);
        sndExplode.play();
      }

      if ((mode == MODE_READY) || (mode == MODE_PLAYING))
      {
        // During READY this counts from restart and during PLAYING from the go moment. For
        // example, a stored limit of 6000 gives looseTime 60000, so gameOver fires once more than
        // 60 s have passed.
        elapsedTime = SystemClock.elapsedRealtime() - mStartTime;
        if (mAlert.visible) mAlert.onAction();
        Selector.onAction();
        if ((looseTime != 0) && (elapsedTime > looseTime))
        {
          gameOver();
        }
      }

      if (mode == MODE_DONE)
      {
        mBtnNext.onAction();
        if (mBtnNext.onClick)
        {
          // Advancing needs a level that is not the last in the pack and was just completed. The
          // flag is cleared and saved first, so a later Next press does not repeat the unlock. If
          // the unlocked next level is playable it becomes the profile level and stage 5 starts;
          // otherwise control falls through to stage 4.
          if ((info.index < ProfileManager.profil.pack.numLevel - 1) && (info.isJustDone))
          {
            info.isJustDone = false;
            info.save();

            LevelInfo nextInfo = ProfileManager.profil.pack.levels[info.index + 1];
            if (nextInfo.isLocked)
            {
              nextInfo.isLocked = false;
              nextInfo.save();
            }
            if (nextInfo.canPlay() == LevelInfo.LVL_CANPLAY)
            {
              ProfileManager.profil.level = nextInfo;
              Game.setStage(5);
              return;
            }

          }
          Game.setStage(4);
          return;
        }
      } else if (mode == MODE_GAMEOVER)
      {
        mBtnNext.onAction();
        if (mBtnNext.onClick)
        {
          Game.setStage(5);
          return;
        }
      }

      if (mCounter.step > 0) // Le compte à rebours est en cours ?
      {
        if (mCounter.cycle()) // Passage au step suiv. ?
        {
          // Odd steps do nothing, so the beeps and the go signal sit on every other step.
          switch (mCounter.step)
          {
            case 2: // C'est parti !
              mBip2.play();
              mode = MODE_PLAYING;
              mStartTime = SystemClock.elapsedRealtime();
              if (!TextUtils.isNullOrEmpty(mHello))
              {
                mAlert.setText(mHello);
                mAlert.show(30);
              }
              break;
            case 4:
              mBip1.play();
              break;
            case 6:
              mBip1.play();
              break;
          }
        }
      }

    }
  }

  @Override
  public void onRender()
  {
    // The draw order sets the layering: background, cubes, stars, selector, alert, countdown, HUD,
    // then the dialog last so it sits on top.
    Game.bitBltBitmap(mBack);

    mBlocs.onRender();
    mStars.onRender();

    Selector.onRender();

    if (mAlert.visible) mAlert.onRender();

    if (mCounter.step > 0)
    {
      // Steps 2 and below show the Go image and higher steps show Ready; each appears only while
      // alt is set, so it blinks.
      if (mCounter.step <= 2)
      {
        if (mCounter.alt) Game.drawBitmapCentered(mImgGo);
      } else if (mCounter.alt)
      {
        Game.drawBitmapCentered(mImgReady);
      }
    }

    if (mode == MODE_READY)
    {
      Game.drawBitmap(bmpProxy, 2, 2, null);
      Game.drawBmpTextNumber(46, 11, proxCount);
    } else if (mode == MODE_PLAYING)
    {
      Game.drawBmpTextTime(Game.mBufferWidth - 10, 20, elapsedTime);
      Game.drawBitmap(bmpProxy, 2, 2, null);
      Game.drawBmpTextNumber(46, 11, proxCount);

    } else if (mode == MODE_DONE)
    {
      // gameWin and gameOver start the counter at step 0, so onAction no longer cycles it; cycling
      // here keeps alt toggling so the result blinks.
      mCounter.cycle();
      Game.drawBitmap(bmpDone, 110, 60, null);
      if (mCounter.alt)
      {
        if (hasRec) Game.drawBitmap(bmpRec, 110, 210, null);
        // Centres the time on a 320-wide layout using the size of the last bitmap text drawn; a
        // size of 100 gives tx = 210, and the medal goes 10 pixels to the right of tx.
        int tx = (320 + Game.getLastBmpTextSize()) / 2;
        Game.drawBmpTextTime(tx, 200, finalTime);
        if (medal > 0)
        {
          switch (medal)
          {
            case 1:
              Game.drawBitmap(bmpGold, tx + 10, 200, null);
              break;
            case 2:
              Game.drawBitmap(bmpSilver, tx + 10, 200, null);
              break;
            case 3:
              Game.drawBitmap(bmpCopper, tx + 10, 200, null);
              break;
          }
        }
      }
      mBtnNext.onRender();

    } else if (mode == MODE_GAMEOVER)
    {
      mCounter.cycle();
      Game.drawBitmap(bmpOver, 110, 160, null);
      mBtnNext.onRender();
    }

    mDialog.onRender();

  }

  /**
   * Returns null for any cell outside the grid.
   */
  public static final Cube getCube(int $col, int $row)
  {
    if ($col >= 0 && $col < mCols && $row >= 0 && $row < mRows)
    {
      return mTable[$col][$row];
    }
    return null;
  }

  /**
   * Marks and dismisses the cube. It returns false only for an obstacle, so empty cells and
   * off-grid cells return true.
   */
  public static final boolean dismiss(int $col, int $row)
  {
    Cube c = getCube($col, $row);
    boolean r = true;
    if (c != null)
    {
      c.selected = true;
      c.dismiss();
      if (c.isObstacle) r = false;
    }
    return r;
  }

  /**
   * Hits the four orthogonal neighbours, but not the centre cell.
   */
  public static final void dismissB(int $col, int $row)
  {
    dismiss($col - 1, $row);
    dismiss($col + 1, $row);
    dismiss($col, $row - 1);
    dismiss($col, $row + 1);
  }

  /**
   * Dismisses the centre cell, then sweeps right and then left. Each sweep stops after the first
   * obstacle, which is itself dismissed. For example, with 8 columns, a start at column 2 and an
   * obstacle at column 5, the order is columns 2, 3, 4, 5 and then 1, 0.
   */
  public static final void dismissH(int $col, int $row)
  {
    dismiss($col, $row);
    int col = $col + 1;
    while (col < mCols)
    {
      if (!dismiss(col, $row)) break;
      col++;
    }
    col = $col - 1;
    while (col >= 0)
    {
      if (!dismiss(col, $row)) break;
      col--;
    }
  }

  /**
   * Same as dismissH, but along the column.
   */
  public static final void dismissV(int $col, int $row)
  {
    dismiss($col, $row);
    int row = $row + 1;
    while (row < mRows)
    {
      if (!dismiss($col, row)) break;
      row++;
    }
    row = $row - 1;
    while (row >= 0)
    {
      if (!dismiss($col, row)) break;
      row--;
    }
  }

  /**
   * Every win adds 10 to profile exp; the medal and record bonuses go to addxp. For example, with
   * goldTime 20000, a first finish in 15000 ms with no prior record earns 100 for a new gold plus
   * 10 for the record, adding 110.
   */
  private static final void gameWin()
  {
    long xp = 0;
    mBtnNext.setText(Game.getResString(R.string.res_nextlevel));
    Game.showBanner();
    Game.vibrate(100);
    sndDone.play();
    mAlert.hide();
    mCounter.start(500, 0);
    mode = MODE_DONE;
    finishTime = SystemClock.elapsedRealtime();
    finalTime = finishTime - mStartTime;
    ProfileManager.profil.exp += 10;
    // A time exactly equal to goldTime fails this test and is checked against silver instead.
    if (finalTime < goldTime)
    {
      if (!info.hasGold)
      {
        info.hasGold = true;
        xp += 100;
      } else
        xp += 25;
      medal = 1;
    } else if (finalTime < silverTime)
    {
      if (!info.hasSilver)
      {
        info.hasSilver = true;
        xp += 50;
      } else
        xp += 10;
      medal = 2;
    } else if (finalTime < copperTime)
    {
      if (!info.hasCopper)
      {
        info.hasCopper = true;
        xp += 25;
      } else
        xp += 5;
      medal = 3;
    }

    if ((finalTime < bestTime) || (bestTime == 0))
    {
      info.bestTime = finalTime; // record !
      xp += 10;
      hasRec = true;
    } else
    {
      xp += 5;
    }
    // Lets the Next button in onAction unlock and move to the following level.
    info.isJustDone = true;
    info.save();

    ProfileManager.profil.addxp += xp;
  }

  /**
   * Unlike gameWin, this awards no experience and saves nothing.
   */
  private static final void gameOver()
  {
    mBtnNext.setText(Game.getResString(R.string.res_retry));
    Game.showBanner();
    Game.vibrate(100);
    sndDone.play();
    mAlert.hide();
    mCounter.start(500, 0);
    mode = MODE_GAMEOVER;
    finishTime = SystemClock.elapsedRealtime();
    finalTime = finishTime - mStartTime;
  }

  public static final void checkWin()
  {
    // The win test runs first, so clearing every destructible cube wins even when proxCount
    // exceeds what remains. For example, blocCount 3, blocSelectable 1 and proxCount 5 gives 4 <
    // 5, which means game over.
    if (blocCount <= 0)
    {
      gameWin();
    } else if (blocCount + blocSelectable < proxCount)
    {
      gameOver();
    }
  }

  /**
   * size is the cell width. Only 20 and 32 match exactly; any other width, such as 40 or 35, uses
   * the 40 set.
   */
  private static final int[] getBlocTable(int size)
  {
    int[] r;
    switch (size)
    {
      case 20:
        r = SIZE20;
        break;
      case 32:
        r = SIZE32;
        break;
      default:
        r = SIZE40;
    }
    return r;
  }

  private static final void loadBlocImage(int size)
  {
    int[] s = getBlocTable(size);
    mBlockS = Game.getBitmap(s[0]);
    mBlockN = Game.getBitmap(s[1]);
    mBlockW = Game.getBitmap(s[2]);
    mBlockK = Game.getBitmap(s[3]);
    mBlockB = Game.getBitmap(s[4]);
    mBlockH = Game.getBitmap(s[5]);
    mBlockV = Game.getBitmap(s[6]);
    mBlockF = Game.getBitmap(s[7]);
  }

  /**
   * The record holds two skipped bytes, proxCount, three short medal times, an int limit, the
   * level name, cols, rows, a short block count, four bytes per block, then the greeting text. On
   * an IOException the trace is printed and the fields read so far keep their values.
   */
  public static final void load()
  {
    InputStreamEx inputS;
    try
    {
      inputS = LevelManager.open();
      inputS.skip(info.offset);

      inputS.readByte();
      inputS.readByte();
      bestTime = info.bestTime;
      proxCount = inputS.readByte();
      goldTime = (inputS.readShort() * 10);
      silverTime = (inputS.readShort() * 10);
      copperTime = (inputS.readShort() * 10);
      looseTime = (inputS.readInt() * 10);

      levelName = inputS.readLString();

      mCols = inputS.readByte();
      mRows = inputS.readByte();
      int blocNum = inputS.readShort();

      mBlocs = Cube.createArray(blocNum);
      mTable = new Cube[mCols][mRows];
      int i, bw, bh, col, row, type, count;

      // Integer division gives the cell size; for example, a 320-wide buffer with 10 columns gives
      // 32. Only bw chooses the image set.
      bw = (Game.mBufferWidth / mCols);
      bh = (Game.mBufferHeight / mRows);

      blocCount = 0;
      blocSelectable = 0;

      loadBlocImage(bw);

      for (i = 0; i < blocNum; i++)
      {
        col = inputS.readByte();
        row = inputS.readByte();
        type = inputS.readByte();
        count = inputS.readByte();
        Cube c = mBlocs.allocate();
        c.setColRow(col, row, bw, bh);
        c.setType(type);
        c.count = count;
        if (c.isDestructible)
        {
          blocCount++;
        } else
        {
          if (!c.isObstacle)
          {
            blocSelectable++;
          }
        }
      }

      // Shown in the alert when the countdown reaches step 2, unless it is null or empty.
      mHello = inputS.readLString();

      inputS.close();
    } catch (IOException e)
    {
      e.printStackTrace();
    }

  }

}
