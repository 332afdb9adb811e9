import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;

// Record store helpers for M: j opens and reads, L closes, deletes and adds.
public class RS
{

  public static RecordStore j(String name)
  throws Exception
  {
    return RecordStore.openRecordStore(name, true);
  }

  public static String j(RecordStore store, int id)
  throws Exception
  {
    try
    {
      return new String(store.getRecord(id));
    }
    catch (InvalidRecordIDException e)
    {
      // No such record yet reads as no number.
      return "";
    }
  }

  public static void L(RecordStore store)
  throws Exception
  {
    store.closeRecordStore();
  }

  public static void L(String name)
  throws Exception
  {
    RecordStore.deleteRecordStore(name);
  }

  public static void L(RecordStore store, String text)
  throws Exception
  {
    byte[] data = text.getBytes();

    store.addRecord(data, 0, data.length);
  }
}
