/*
 * Shows the names of one record group's records as an implicit list and keeps the stored key of
 * each row, so that view, edit and delete act on the chosen record. The constructor adds the
 * commands and fills the list from the store. reload empties and refills the list. commandAction
 * either opens another screen or deletes a record in place. The list rows and recordIds share
 * positions, and building, reloading and deleting each keep them aligned.
 */
package fenratix;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import safe.safestore.DebugTimer;
import safe.safestore.RecordKey;
import safe.safestore.SafeRecord;
import safe.safestore.SafeRecordBase;
import safe.safestore.SafeRecordGroup;
import safe.safestore.SafeRecordStore;

public class RecordListScreen extends List implements CommandListener {
  private SafeRecordStore store = null;
  private SafeRecordGroup recordGroup = null;
  private Displayable previousDisplayable = null;
  /**
   * Holds the key of each row at that row's position, and is read back as a RecordKey when a row
   * is opened or deleted.
   */
  private Vector recordIds = new Vector();
  protected FenraTix midlet;

  public RecordListScreen(SafeRecordGroup recordGroup, Displayable previousDisplayable, FenraTix midlet) {
    super(recordGroup.getTitle(), List.IMPLICIT);
    this.midlet = midlet;
    this.recordGroup = recordGroup;
    this.previousDisplayable = previousDisplayable;
    // A failure here is only printed, so the screen may show its commands with some or all rows
    // missing.
    try {
      buildList();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private Command viewCommand;
  private Command newCommand;
  private Command deleteCommand;
  private Command backCommand;
  private Command editCommand;

  private void buildList() throws Exception {
    this.setCommandListener(this);
    backCommand = new Command(midlet.strings.backLabel[midlet.settings.language], Command.EXIT, 1);
    this.addCommand(backCommand);
    viewCommand = new Command(midlet.strings.view[midlet.settings.language], Command.SCREEN, 1);
    this.addCommand(viewCommand);
    newCommand = new Command(midlet.strings.add[midlet.settings.language], Command.SCREEN, 1);
    this.addCommand(newCommand);
    editCommand = new Command(midlet.strings.edit[midlet.settings.language], Command.SCREEN, 1);
    this.addCommand(editCommand);
    deleteCommand = new Command(midlet.strings.delete[midlet.settings.language], Command.SCREEN, 1);
    this.addCommand(deleteCommand);
    store = new SafeRecordStore();

    DebugTimer.start("m_srm.getRecords(m_recordGroup.key)");
    // Each loaded record is cast to SafeRecord to read its name, so the group must hold only
    // SafeRecord instances or the loop throws.
    SafeRecordBase records[] = store.loadGroup(recordGroup.kind);
    DebugTimer.printElapsed();
    for (int i = 0; i < records.length; i++) {
      recordIds.addElement(records[i].kind);
      this.append(((SafeRecord) records[i]).name, null);
    }

  }

  public void reload() throws Exception {
    // Deleting index 0 once per stored key clears every row, because the list shrinks with each
    // delete and recordIds still holds the old row count.
    for (int i = 0; i < recordIds.size(); i++)
      this.delete(0);
    recordIds.removeAllElements();
    SafeRecordBase records[] = store.loadGroup(recordGroup.kind);
    for (int i = 0; i < records.length; i++) {
      recordIds.addElement(records[i].kind);
      this.append(((SafeRecord) records[i]).name, null);
    }

  }

  public void commandAction(Command c, Displayable d) {
    // When checkInactivity returns true, no command is handled at all.
    if (midlet.checkInactivity(this))
      return;

    // Any command of EXIT type goes back to the screen that opened this list, not only
    // backCommand.
    if (c.getCommandType() == Command.EXIT)
      Display.getDisplay(midlet).setCurrent(previousDisplayable);

    if (c == newCommand) {
      Display.getDisplay(midlet).setCurrent(new RecordNameBox(recordGroup, this, midlet));
    }

    // getSelectedIndex returns -1 when the list is empty, so view, edit and delete are then
    // ignored.
    if (c == viewCommand && this.getSelectedIndex() != -1) {
      SafeRecord r = (SafeRecord) store.load(((RecordKey) recordIds.elementAt(this.getSelectedIndex())));

      Display.getDisplay(midlet).setCurrent(new RecordDetailForm(r, this, midlet));
    }

    if (c == editCommand && this.getSelectedIndex() != -1) {
      SafeRecord r = (SafeRecord) store.load(((RecordKey) recordIds.elementAt(this.getSelectedIndex())));

      Display.getDisplay(midlet).setCurrent(new RecordEditForm(r.name, recordGroup, r, this, midlet));
    }

    if (c == deleteCommand && this.getSelectedIndex() != -1) {
      try {
        // the selection moves once the list item is gone, so keep the index
        int index = this.getSelectedIndex();
        // The stored record, the row and the key are removed at the same index to keep list and
        // recordIds aligned; if the store delete throws, the row and the key both stay.
        store.delete(((RecordKey) recordIds.elementAt(index)));
        this.delete(index);
        recordIds.removeElementAt(index);
      } catch (Exception e) {
        // On failure only a message is printed and the selection stays where it was.
        System.out.println("Errore cancellazione Record");
      }
    }
  }
}
