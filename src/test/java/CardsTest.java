import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CardsTest
{

  static void assertTurned(int col1, int row1, int col2, int row2, int ptr)
  {
    assertEquals(col1, Game.kiforgatottdoboz1.v);
    assertEquals(row1, Game.kiforgatottdoboz1.h);
    assertEquals(col2, Game.kiforgatottdoboz2.v);
    assertEquals(row2, Game.kiforgatottdoboz2.h);
    assertEquals(ptr, Game.ptr);
  }

  @Test
  public void turnsTwoAtATimeAndRemovesAMatch()
  throws Exception
  {
    Phone.play();
    // Three cards in the top row: b is not a's pair, and c is not b's.
    int[] a = {0, 0};
    int[] pairOfA = Phone.partner(0, 0);
    int[] b = {pairOfA[0] == 1 && pairOfA[1] == 0 ? 2 : 1, 0};
    int[] c = {b[0] + 1, 0};
    if (Game.tabla[c[0]][c[1]] == Game.tabla[b[0]][b[1]])
    {
      c[0]++;
    }
    int[] pairOfC = Phone.partner(c[0], c[1]);

    Phone.pick(a[0], a[1]);
    assertTurned(a[0], a[1], -1, -1, 1);
    Phone.pick(a[0], a[1]);
    assertTurned(a[0], a[1], -1, -1, 1);
    Phone.pick(b[0], b[1]);
    assertTurned(a[0], a[1], b[0], b[1], 2);
    // A turned card picked while two show starts a new pair, and so does a third card.
    Phone.pick(a[0], a[1]);
    assertTurned(a[0], a[1], -1, -1, 1);
    Phone.pick(b[0], b[1]);
    Phone.pick(c[0], c[1]);
    assertTurned(c[0], c[1], -1, -1, 1);

    Phone.pick(pairOfC[0], pairOfC[1]);
    assertTurned(-1, -1, -1, -1, -1);
    assertEquals(255, Game.tabla[c[0]][c[1]]);
    assertEquals(255, Game.tabla[pairOfC[0]][pairOfC[1]]);
    Phone.pick(c[0], c[1]);
    assertTurned(-1, -1, -1, -1, -1);
    assertEquals(-1, Game.gamerunning);
  }
}
