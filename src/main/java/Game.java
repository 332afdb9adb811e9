/*
 * Runs a memory card-matching game on a MIDP Canvas: runGame loads images while drawing a progress
 * bar, sizes a grid of 16-pixel cells to the screen (at most 6 by 6), shows an intro, then loops
 * over rounds. Each round fills tabla with shuffled pairs of values, and each frame reads the
 * one-shot pressedKey to move the cursor or turn a card, redraws everything into the static
 * buffer, copies it to the screen through paint, and removes a matching turned pair. A round ends
 * when every cell holds 255 or the player presses '#'; the elapsed seconds are then compared with
 * a stored best time, and the player picks a new round or exit. All state is static and shared,
 * and the static graphics, buffer and canvas must be set before run is called, since this class
 * never assigns them.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

// Flags follow the -1 = true, 0 = false convention throughout.
public class Game extends Canvas implements Runnable
{

  public static Random RNG;
  public static Image buffer;
  public static Game canvas;
  public static Graphics graphics;
  public static int pressedKey;
  public static int heldKey;
  public static int[] loopCounters;
  public static Image hatlap;
  public static Image[] dobozkepek;
  /**
   * Holds -1 while a round runs; '#' sets it to 0, which ends the frame loop in runGame through
   * the AND with vannakdobozok.
   */
  public static int gamerunning;
  public static int felhasznaloaltalmegszakitva;
  public static int endtime;
  /**
   * The two turned cards, each with its column in v and its row in h; -1 in both marks an empty
   * slot.
   */
  public static Cell kiforgatottdoboz1;
  public static Cell kiforgatottdoboz2;
  public static Image logo;
  public static Image kurzor;
  /**
   * Cursor position in pixels, kept on cell centres (8, 24, 40, ...), so dividing by 16 gives the
   * cell index.
   */
  public static int kurzorx;
  public static int kurzory;
  /**
   * Highest column and row index of the grid, not counts: 5 means six cells.
   */
  public static int max_gy_hor;
  public static int max_gy_ver;
  /**
   * Turn state: -1 at round start or after a match, 1 with one card turned, 2 with two cards
   * turned.
   */
  public static int ptr;
  public static int pontszam;
  /**
   * Indexed [col][row]; holds a card value 0 to 17 that indexes dobozkepek, or 255 for a removed
   * card.
   */
  public static int[][] tabla;
  public static int starttime;
  public static Image uresimg;

  public void paint(Graphics g)
  {

    // All drawing goes into buffer, which is only copied here.
    g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
  }


  public void run()
  {
    try
    {
      runGame();
    }
    catch (Exception e)
    {

    }
  }

  public void keyPressed(int keyCode)
  {
    // pressedKey is a one-shot latch cleared by whoever reads it, while heldKey tracks the key held
    // until release.
    pressedKey = keyCode;
    heldKey = keyCode;
  }

  public void keyReleased(int keyCode)
  {
    heldKey = 0;
  }

  public static void hatterrajzolasa()
  throws Exception
  {
    graphics.setColor(255, 255, 255);
    // Clears the whole buffer to white each frame before the highlight, cards and cursor are
    // layered on top.
    graphics.fillRect(0, 0, buffer.getWidth(), buffer.getHeight());
  }

  public static void kurzorrajzolasa()
  throws Exception
  {
    // Drawn last in each frame so it sits over the cards.
    graphics.drawImage(kurzor, kurzorx, kurzory, Graphics.TOP | Graphics.LEFT);
  }

  public static void kijelolesrajzolasa()
  throws Exception
  {
    int col = 0;
    int row = 0;

    // Pixel centre to cell index, e.g. kurzorx 40 / 16 = 2.
    col = kurzorx / 16;
    row = kurzory / 16;
    // Removed cells get no blue highlight.
    if (tabla[col][row] != 255)
    {
      graphics.setColor(0, 0, 255);
      graphics.fillRect(col * 16, row * 16, 16, 16);
    }
  }

  public static void kiforgatas()
  throws Exception
  {
    int col = 0;
    int row = 0;

    col = kurzorx / 16;
    row = kurzory / 16;
    // a card that is still on the board and not already turned over
    if (!(tabla[col][row] == 255 ||
          kiforgatottdoboz1.v == col && kiforgatottdoboz1.h == row ||
          kiforgatottdoboz2.v == col && kiforgatottdoboz2.h == row))
    {
      // With one card up, this cell becomes the second card; with ptr -1 or 2 the else branch
      // starts a fresh pair instead.
      if (ptr == 1)
      {
        kiforgatottdoboz2.v = col;
        kiforgatottdoboz2.h = row;
        ptr = 2;
      }
      else
      {
        // Reached with ptr -1 or 2; with 2 this drops the unmatched pair left face up and makes
        // this cell the new first card.
        kiforgatottdoboz1.v = col;
        kiforgatottdoboz1.h = row;
        kiforgatottdoboz2.v = -1;
        kiforgatottdoboz2.h = -1;
        ptr = 1;
      }
    }
    else
    {
      // Selecting one card of a face-up unmatched pair keeps it up as the new first card; with ptr
      // 1, re-selecting the first card or selecting a removed cell does nothing.
      if (tabla[col][row] != 255 && ptr == 2)
      {
        kiforgatottdoboz1.v = col;
        kiforgatottdoboz1.h = row;
        kiforgatottdoboz2.v = -1;
        kiforgatottdoboz2.h = -1;
        ptr = 1;
      }
    }
  }

  public static void vantalalat()
  throws Exception
  {
    // Compares card values rather than positions, since kiforgatas never lets both slots name the
    // same cell.
    if (kiforgatottdoboz1.v != -1 && kiforgatottdoboz2.v != -1 &&
        tabla[kiforgatottdoboz1.v][kiforgatottdoboz1.h] == tabla[kiforgatottdoboz2.v][kiforgatottdoboz2.h])
    {
      // Matched cells become 255, so they draw as uresimg and no longer count for vannakdobozok.
      tabla[kiforgatottdoboz1.v - 0][kiforgatottdoboz1.h - 0] = 255;
      tabla[kiforgatottdoboz2.v - 0][kiforgatottdoboz2.h - 0] = 255;
      kiforgatottdoboz1.v = -1;
      kiforgatottdoboz1.h = -1;
      kiforgatottdoboz2.v = -1;
      kiforgatottdoboz2.h = -1;
      // ptr -1 makes the next FIRE take the first-card branch of kiforgatas.
      ptr = -1;
    }
  }

  public static void kurzormozgataseskattintas()
  throws Exception
  {
    int key = 0;

    // pressedKey is cleared on read, so one press acts at most once even across several frames.
    key = pressedKey;
    pressedKey = 0;
    // FIRE turns the card under the cursor and the arrows move it; '#' quits the game. Quitting
    // sets felhasznaloaltalmegszakitva, so showscores saves no record.
    if ((key != 0 ? canvas.getGameAction(key) : 0) == Canvas.FIRE)
    {
      kiforgatas();
    }
    else
    {
      if (key == Canvas.KEY_POUND)
      {
        gamerunning = 0;
        felhasznaloaltalmegszakitva = -1;
      }
    }
    // Each arrow moves one 16-pixel cell; the checks below undo a step that leaves the grid.
    if ((key != 0 ? canvas.getGameAction(key) : 0) == Canvas.LEFT)
    {
      kurzorx = kurzorx - 16;
    }
    else
    {
      if ((key != 0 ? canvas.getGameAction(key) : 0) == Canvas.RIGHT)
      {
        kurzorx = kurzorx + 16;
      }
      else
        if ((key != 0 ? canvas.getGameAction(key) : 0) == Canvas.UP)
      {
        kurzory = kurzory - 16;
      }
      else
        if ((key != 0 ? canvas.getGameAction(key) : 0) == Canvas.DOWN)
      {
        kurzory = kurzory + 16;
      }
    }
    // From 8, LEFT gives -8, which is below 8 and is put back to 8. With max_gy_hor 5 the right
    // limit is 6 * 16 - 8 = 88, the centre of column 5.
    if (kurzorx < 8)
    {
      kurzorx = kurzorx + 16;
    }
    if (kurzorx > (max_gy_hor + 1) * 16 - 8)
    {
      kurzorx = kurzorx - 16;
    }
    if (kurzory < 8)
    {
      kurzory = kurzory + 16;
    }
    if (kurzory > (max_gy_ver + 1) * 16 - 8)
    {
      kurzory = kurzory - 16;
    }
  }

  public static void dobozokrajzolasa()
  throws Exception
  {
    int col = 0;
    int row = 0;

    col = 0;
    // Loops are inclusive because max_gy_hor and max_gy_ver are last indices, not counts.
    while (max_gy_hor >= col)
    {
      row = 0;
      while (max_gy_ver >= row)
      {
        if (tabla[col][row] == 255)
        {
          graphics.drawImage(uresimg, col * 16, row * 16, Graphics.TOP | Graphics.LEFT);
        }
        else
        {
          // Only the two turned cells show their face image; every other live card shows hatlap.
          if (col == kiforgatottdoboz1.v && row == kiforgatottdoboz1.h ||
              col == kiforgatottdoboz2.v && row == kiforgatottdoboz2.h)
          {
            graphics.drawImage(dobozkepek[tabla[col][row]], col * 16, row * 16, Graphics.TOP | Graphics.LEFT);
          }
          else
          {
            graphics.drawImage(hatlap, col * 16, row * 16, Graphics.TOP | Graphics.LEFT);
          }
        }
        row = row + 1;
      }
      col = col + 1;
    }

  }

  public static void tablageneralas()
  throws Exception
  {
    int remaining = 0;
    int col = 0;
    int row = 0;
    int pick = 0;
    int[] pool = null;

    // Cell count, e.g. 6 by 6 gives 36, which equals the pool size and is the largest grid runGame
    // allows.
    remaining = (max_gy_hor + 1) * (max_gy_ver + 1);

    // every card value appears twice; cards are drawn at random from the first "remaining" entries
    pool = new int[36];
    // Entries 2k and 2k+1 both hold k, so the first N entries hold N/2 full pairs when N is even;
    // e.g. N = 20 uses values 0 to 9.
    pool[0 - 0] = 0;
    pool[6 - 0] = 3;
    pool[12 - 0] = 6;
    pool[18 - 0] = 9;
    pool[24 - 0] = 12;
    pool[30 - 0] = 15;
    pool[1 - 0] = 0;
    pool[7 - 0] = 3;
    pool[13 - 0] = 6;
    pool[19 - 0] = 9;
    pool[25 - 0] = 12;
    pool[31 - 0] = 15;
    pool[2 - 0] = 1;
    pool[8 - 0] = 4;
    pool[14 - 0] = 7;
    pool[20 - 0] = 10;
    pool[26 - 0] = 13;
    pool[32 - 0] = 16;
    pool[3 - 0] = 1;
    pool[9 - 0] = 4;
    pool[15 - 0] = 7;
    pool[21 - 0] = 10;
    pool[27 - 0] = 13;
    pool[33 - 0] = 16;
    pool[4 - 0] = 2;
    pool[10 - 0] = 5;
    pool[16 - 0] = 8;
    pool[22 - 0] = 11;
    pool[28 - 0] = 14;
    pool[34 - 0] = 17;
    pool[5 - 0] = 2;
    pool[11 - 0] = 5;
    pool[17 - 0] = 8;
    pool[23 - 0] = 11;
    pool[29 - 0] = 14;
    pool[35 - 0] = 17;

    col = 0;
    while (max_gy_hor >= col)
    {
      row = 0;
      while (max_gy_ver >= row)
      {
        // Masking with -1 >>> 1 clears the sign bit, so the remainder lies in 0 to remaining - 1.
        pick = (RNG.nextInt() & -1 >>> 1) % remaining;
        tabla[col - 0][row - 0] = pool[pick - 0];
        // The last live entry fills the drawn slot and the live range shrinks, so each pool entry
        // is dealt exactly once.
        pool[pick - 0] = pool[remaining - 1 - 0];
        --remaining;
        row++;
      }

      col++;
    }

  }

  public static int vannakdobozok()
  throws Exception
  {
    int col = 0;
    int row = 0;
    int found = 0;

    // Returns -1 once a scanned column holds a live card, otherwise 0; the -1 form lets runGame
    // AND it with gamerunning.
    found = 0;
    col = 0;
    while (max_gy_hor >= col)
    {
      row = 0;
      while (max_gy_ver >= row)
      {
        if (tabla[col][row] != 255)
        {
          found = -1;
        }
        row++;
      }

      if (found == -1)
      {
        break;
      }
      col++;
    }

    return found;
  }

  public static void betoltesfolyamat(int percent)
  throws Exception
  {
    String text = null;
    int x = 0;
    int y = 0;

    // Draws one loading frame straight to the display: a red outline around the text, filled in
    // green from the left in proportion to percent.
    graphics.setColor(0, 0, 0);
    graphics.fillRect(0, 0, buffer.getWidth(), buffer.getHeight());

    text = new String("Loading...");
    x = (buffer.getWidth() - graphics.getFont().stringWidth(text) - 10) / 2;
    y = (buffer.getHeight() - graphics.getFont().getHeight() - 5) / 2;
    graphics.setColor(255, 0, 0);
    graphics.drawRect(x, y, graphics.getFont().stringWidth(text) + 10, graphics.getFont().getHeight() + 5);
    graphics.setColor(0, 255, 0);
    // The fill scales linearly; with a 60-pixel string, 50 percent fills (60 + 9) * 50 / 100 = 34
    // pixels.
    graphics.fillRect(x + 1, y + 1, (graphics.getFont().stringWidth(text) + 9) * percent / 100, graphics.getFont().getHeight() + 4);
    x = (buffer.getWidth() - graphics.getFont().stringWidth(text)) / 2;
    y = (buffer.getHeight() - graphics.getFont().getHeight()) / 2;
    graphics.setColor(255, 255, 255);
    graphics.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
    // serviceRepaints blocks until paint has run, so each step is shown before the next image
    // loads.
    canvas.repaint();
    canvas.serviceRepaints();
  }

  public static void introablak()
  throws Exception
  {
    String quitHint = null;
    String credit = null;
    int lineHeight = 0;

    quitHint = new String("Press # to quit!");
    credit = new String("by Tollerby");
    lineHeight = graphics.getFont().getHeight();

    graphics.setColor(255, 255, 255);
    graphics.fillRect(0, 0, buffer.getWidth(), buffer.getHeight());

    graphics.drawImage(logo, (buffer.getWidth() - logo.getWidth()) / 2, 0, Graphics.TOP | Graphics.LEFT);

    graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_SMALL));
    graphics.setColor(100, 100, 50);
    graphics.drawString(credit, (buffer.getWidth() - graphics.getFont().stringWidth(credit)) / 2,
                        logo.getHeight() + 3, Graphics.TOP | Graphics.LEFT);

    graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
    graphics.setColor(0, 0, 255);
    graphics.drawString(quitHint, (buffer.getWidth() - graphics.getFont().stringWidth(quitHint)) / 2,
                        buffer.getHeight() - lineHeight + 2, Graphics.TOP | Graphics.LEFT);

    // Leaves a medium font selected for later text.
    graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
    canvas.repaint();
    canvas.serviceRepaints();

    // Polls every 100 ms for any key; clearing pressedKey keeps that press from also reaching the
    // first game frame.
    while (true)
    {
      Thread.sleep(100);
      if (pressedKey != 0)
      {
        pressedKey = 0;
        break;
      }
    }
  }

  public static int getrecord()
  throws Exception
  {
    int stored = 0;
    RecordStore store = null;
    int record = 0;

    store = Records.open("TMG10");
    stored = Text.parseInt(Records.read(store, 1));
    Records.close(store);

    record = stored;
    // A stored 0 is treated as 999 s, so a first finished round under 999 s becomes the record.
    if (record == 0)
    {
      record = 999;
    }

    return record;
  }

  public static void setrecord(int record)
  throws Exception
  {
    RecordStore store = null;

    // Deleting and reopening leaves the store holding only this one value.
    Records.delete("TMG10");
    store = Records.open("TMG10");
    Records.add(store, (new StringBuffer()).append(record).toString());
    Records.close(store);
  }

  public static int max(int a, int b)
  throws Exception
  {
    int result = 0;

    result = b;
    if (a > b)
    {
      result = a;
    }

    return result;
  }

  public static void showscores()
  throws Exception
  {
    String timeLabel = null;
    String timeText = null;
    String recordText = null;
    String newRecordText = null;
    int record = 0;
    int y = 0;
    int newRecord = 0;
    int width = 0;
    int height = 0;

    record = getrecord();
    // A lower time is better, so the record is written only when this round's seconds are below
    // it.
    if (pontszam < record && felhasznaloaltalmegszakitva == 0)
    {
      setrecord(pontszam);
      newRecord = -1;
    }

    timeLabel = new String("Time:");
    timeText = new String((new StringBuffer()).append(pontszam).append(" s").toString());
    recordText = new String((new StringBuffer()).append("Record: ").append(record).toString());
    newRecordText = new String("NEW RECORD!");

    graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));

    if (newRecord == 0)
    {
      // The box is as wide as the widest of the three lines shown, measured with the medium font.
      width = max(graphics.getFont().stringWidth(timeLabel), max(graphics.getFont().stringWidth(timeText), graphics.getFont().stringWidth(recordText)));
    }
    else
    {
      width = max(graphics.getFont().stringWidth(timeLabel), max(graphics.getFont().stringWidth(timeText), graphics.getFont().stringWidth(newRecordText)));
    }

    // Four line heights plus 10 pixels of padding.
    height = (graphics.getFont().getHeight() + graphics.getFont().getHeight() + graphics.getFont().getHeight() + graphics.getFont().getHeight() + 10);
    // The first line starts 4 pixels inside the box, whose top is at y = 2.
    y = (3 + 2 + 1);

    graphics.setColor(255, 255, 0);
    graphics.fillRect((buffer.getWidth() - width - 10) / 2, 2, width + 10, height);

    graphics.setColor(0, 0, 255);
    graphics.drawRect((buffer.getWidth() - width - 10) / 2, 2, width + 10, height);

    graphics.setColor(0, 0, 0);
    graphics.drawString(timeLabel, (buffer.getWidth() - graphics.getFont().stringWidth(timeLabel)) / 2,
                        y, Graphics.TOP | Graphics.LEFT);
    y = y + graphics.getFont().getHeight() + 2;

    graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
    graphics.setColor(255, 0, 0);
    graphics.drawString(timeText, (buffer.getWidth() - graphics.getFont().stringWidth(timeText)) / 2,
                        y, Graphics.TOP | Graphics.LEFT);
    // The third line's y is rebuilt with the bold font's height, so it sits below the bold time
    // line.
    y = 6 + graphics.getFont().getHeight() + 2 + graphics.getFont().getHeight() + 2;

    graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
    graphics.setColor(0, 0, 255);

    if (newRecord == 0)
    {
      graphics.drawString(recordText, (buffer.getWidth() - graphics.getFont().stringWidth(recordText)) / 2,
                        y, Graphics.TOP | Graphics.LEFT);
    }
    else
    {
      graphics.drawString(newRecordText, (buffer.getWidth() - graphics.getFont().stringWidth(newRecordText)) / 2,
                        y, Graphics.TOP | Graphics.LEFT);
    }

  }

  public static int kilepes()
  throws Exception
  {
    int key = 0;
    int quit = 0;
    String newGameText = null;
    String quitText = null;
    int width = 0;
    int height = 0;

    // The score panel is drawn first; the menu box is added at the bottom of the same buffer
    // before a single repaint.
    showscores();

    newGameText = new String("* - New game");
    quitText = new String("# - Quit");

    graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));

    if (graphics.getFont().stringWidth(newGameText) > graphics.getFont().stringWidth(quitText))
    {
      width = graphics.getFont().stringWidth(newGameText);
    }
    else
    {
      width = graphics.getFont().stringWidth(quitText);
    }

    height = (graphics.getFont().getHeight() + graphics.getFont().getHeight() + 10);

    graphics.setColor(0, 0, 0);
    graphics.fillRect((buffer.getWidth() - width - 10) / 2, buffer.getHeight() - height - 1, width + 10, height);

    graphics.setColor(255, 0, 0);
    graphics.drawRect((buffer.getWidth() - width - 10) / 2, buffer.getHeight() - height - 1, width + 10, height);

    graphics.setColor(0, 255, 0);
    graphics.drawString(newGameText, (buffer.getWidth() - graphics.getFont().stringWidth(newGameText)) / 2,
                        buffer.getHeight() - height + 3 + 1, Graphics.TOP | Graphics.LEFT);
    graphics.drawString(quitText, (buffer.getWidth() - graphics.getFont().stringWidth(quitText)) / 2,
                        buffer.getHeight() - height + 3 + 1 + graphics.getFont().getHeight() + 2, Graphics.TOP | Graphics.LEFT);

    canvas.repaint();
    canvas.serviceRepaints();

    // wait for '*' (42) or '#' (35)
    while (true)
    {
      Thread.sleep(100);
      key = pressedKey;
      pressedKey = 0;
      // Other keys are consumed and ignored.
      if (key == Canvas.KEY_STAR || key == Canvas.KEY_POUND)
      {
        break;
      }
    }

    // Returns -1 for '#' (leave) and 0 for '*' (new round).
    if (key == Canvas.KEY_POUND)
    {
      quit = -1;
    }

    return quit;
  }

  public static void runGame()
  throws Exception
  {
    RNG = new Random();
    loopCounters = new int [25];
    pressedKey = 0;
    heldKey = 0;
    logo = Image.createImage(1, 1);
    hatlap = Image.createImage(1, 1);
    kurzor = Image.createImage(1, 1);
    uresimg = Image.createImage(1, 1);
    dobozkepek = new Image[18];
    loopCounters[0] = 0;
    do
    dobozkepek[loopCounters[0]] = Image.createImage(1, 1);
    while (++(loopCounters[0]) <= 17);
    kurzorx = 0;
    kurzory = 0;
    // Fixed 6 by 6 capacity; the part in use is set from the screen size below.
    tabla = new int[6][6];
    max_gy_hor = 0;
    max_gy_ver = 0;
    gamerunning = 0;
    felhasznaloaltalmegszakitva = 0;
    kiforgatottdoboz1 = new Cell();
    kiforgatottdoboz2 = new Cell();
    ptr = 0;
    starttime = 0;
    endtime = 0;
    pontszam = 0;
    betoltesfolyamat(0);
    logo = Image.createImage("/logo_en.png");
    betoltesfolyamat(2);
    uresimg = Image.createImage("/ures.png");
    betoltesfolyamat(6);
    hatlap = Image.createImage("/hatter.png");
    betoltesfolyamat(8);
    kurzor = Image.createImage("/kurzor.png");
    betoltesfolyamat(10);
    dobozkepek[0 - 0] = Image.createImage("/00.png");
    betoltesfolyamat(15);
    dobozkepek[1 - 0] = Image.createImage("/01.png");
    betoltesfolyamat(20);
    dobozkepek[2 - 0] = Image.createImage("/02.png");
    betoltesfolyamat(25);
    dobozkepek[3 - 0] = Image.createImage("/03.png");
    betoltesfolyamat(30);
    dobozkepek[4 - 0] = Image.createImage("/04.png");
    betoltesfolyamat(35);
    dobozkepek[5 - 0] = Image.createImage("/05.png");
    betoltesfolyamat(40);
    dobozkepek[6 - 0] = Image.createImage("/06.png");
    betoltesfolyamat(45);
    dobozkepek[7 - 0] = Image.createImage("/07.png");
    betoltesfolyamat(50);
    dobozkepek[8 - 0] = Image.createImage("/08.png");
    betoltesfolyamat(55);
    dobozkepek[9 - 0] = Image.createImage("/09.png");
    betoltesfolyamat(60);
    dobozkepek[10 - 0] = Image.createImage("/10.png");
    betoltesfolyamat(65);
    dobozkepek[11 - 0] = Image.createImage("/11.png");
    betoltesfolyamat(70);
    dobozkepek[12 - 0] = Image.createImage("/12.png");
    betoltesfolyamat(75);
    dobozkepek[13 - 0] = Image.createImage("/13.png");
    betoltesfolyamat(80);
    dobozkepek[14 - 0] = Image.createImage("/14.png");
    betoltesfolyamat(85);
    dobozkepek[15 - 0] = Image.createImage("/15.png");
    betoltesfolyamat(90);
    dobozkepek[16 - 0] = Image.createImage("/16.png");
    betoltesfolyamat(95);
    dobozkepek[17 - 0] = Image.createImage("/17.png");
    betoltesfolyamat(100);

    Thread.sleep(200);
    // E.g. a 176 by 208 buffer gives 10 and 12, both capped to 5, so a 6 by 6 grid; a
    // 64-pixel-wide buffer gives 3, so four columns.
    max_gy_hor = buffer.getWidth() / 16 - 1;
    max_gy_ver = buffer.getHeight() / 16 - 1;
    if (max_gy_hor > 6 - 1)
    {
      max_gy_hor = 6 - 1;
    }
    if (max_gy_ver > 6 - 1)
    {
      max_gy_ver = 6 - 1;
    }

    introablak();
    while (true)
    {
      tablageneralas();
      // Start on the centre of the top-left cell.
      kurzorx = 16 / 2;
      kurzory = 16 / 2;
      kiforgatottdoboz1.v = -1;
      kiforgatottdoboz1.h = -1;
      kiforgatottdoboz2.v = -1;
      kiforgatottdoboz2.h = -1;
      ptr = -1;
      // Round timing uses wall-clock milliseconds truncated to int.
      starttime = (int)System.currentTimeMillis();
      gamerunning = -1;
      felhasznaloaltalmegszakitva = 0;

      // Both operands are -1 or 0, so the AND is nonzero only while cards remain and no quit was
      // requested.
      while ((vannakdobozok() & gamerunning) != 0)
      {
        // A frame runs only while FW.paused is not -1.
        if (~FW.paused != 0)
        {
          kurzormozgataseskattintas();
          hatterrajzolasa();
          kijelolesrajzolasa();
          dobozokrajzolasa();
          kurzorrajzolasa();
          canvas.repaint();
          canvas.serviceRepaints();
          // Checked after the repaint, so a matched pair is seen face up for one 50 ms frame
          // before it is removed.
          vantalalat();
          Thread.sleep(50);
        }
      }

      endtime = (int)System.currentTimeMillis();
      // Whole seconds, e.g. 83450 ms gives 83.
      pontszam = Math.abs((endtime - starttime) / 1000);

      if (kilepes() != 0)
      {
        break;
      }
    }
    // Reached only after '#' is chosen in the end menu.
    FW.midlet.destroyApp(true);
  }
}
