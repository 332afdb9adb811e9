import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class QuitTest
{

  @Test
  public void hashEndsTheGameAndStoresNoTime()
  throws Exception
  {
    Phone.play();
    // A game under a second would store 0, which reads as no record.
    Thread.sleep(1100);
    Phone.key('#');
    Phone.settle();
    assertEquals(0, Game.gamerunning);
    assertEquals(-1, Game.vannakdobozok());
    assertEquals(999, Game.getrecord());
  }
}
