/*
 * Checks that a first finished game stores its time as the record, that a slower second game
 * leaves it unchanged, and that '#' at the end menu ends the MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class EndTest
{

  @Test
  public void aFinishedGameKeepsOnlyABetterTimeThenTheMenuDealsAgainAndQuits()
  throws Exception
  {
    Phone.play();
    assertEquals(999, Game.getrecord());
    Phone.clearBoard();
    int first = Game.pontszam;
    assertEquals(first, Game.getrecord());

    Phone.key('*');
    Phone.settle();
    assertEquals(-1, Game.vannakdobozok());
    // However fast the machine plays, this game takes longer than the first.
    Thread.sleep((first + 1) * 1000L);
    Phone.clearBoard();
    assertTrue(Game.pontszam > first);
    assertEquals(first, Game.getrecord());

    // Here '#' makes kilepes return -1, so runGame leaves its loop and calls destroyApp.
    Phone.key('#');
    Phone.until(() -> MIDletBridge.getCurrentMIDlet() != FW.midlet);
  }
}
