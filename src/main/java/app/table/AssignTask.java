/*
 * Runs one number-assignment pass over the selected entry records on a worker thread, then commits
 * the session and refreshes the table if the pass was not cancelled. begin starts the thread; run
 * calls process, which first asks before overwriting values. In mode 2 process only resets values;
 * otherwise it rejects games whose ranges are invalid, too small or overlapping, then numbers
 * records through numberItems, through applyMethod and applyResult, or group by group through
 * assignNumbers. Each numbering path takes numbers from a game's inclusive range given by getStart
 * and getEnd. The shared completed flag, cleared when a dialog is cancelled, decides whether
 * process commits.
 */
package app.table;

import app.data.Game;
import app.data.GlobalState;
import app.data.GroupBuilder;
import app.data.Record;
import app.dialog.ResultDialog;
import app.strings.StringPool;
import app.ui.MainFrame;
import java.awt.Cursor;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class AssignTask extends Thread  {
    
    /**
     * Holds the worker thread started by begin; while it is non-null, a further begin call starts
     * nothing.
     */
    private Thread thread;
    
    public final void begin () {
        if ( thread == null ) {
            thread = new Thread( this );
            thread.start();
        }
    }
    
    public final void run () {
        // The body runs only once, because thread is cleared right after process returns; the
        // cursor is reset to the default afterwards, also when process stopped early at a
        // validation message.
        while ( thread != null ) {
            process();
            thread = null;
            frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }
    
    protected JFrame frame;
    protected TableEditorController controller;
    private int mode;
    /**
     * m picks the path in process: 2 resets values, 1 goes through applyMethod, and 0 uses
     * numberItems when the session auto-assigns; 0 without auto-assign, and any other value, use
     * the group-ordered random numbering.
     */
    public AssignTask(JFrame f, TableEditorController c, int m) {
        this.frame = f;
        this.controller = c;
        mode = m;
    }
    
    /**
     * Starts true and is set false by applyMethod, applyResult or numberItems when the user
     * cancels; process commits at the end only while it is true.
     */
    protected boolean completed = true;
    
    private void process() {
        Vector allRecords = controller.getDataSession().getEntryRecords();
        // Only the records kept by filterSelected are numbered, checked or reset below.
        Vector records = controller.getDataSession().filterSelected(allRecords);
        // A declined warning stops the pass here with nothing changed.
        if(confirmOverwrite(records)) {
            // Mode 2 clears unchecked values and commits at once, skipping the conflict and range
            // checks below.
            if(mode==2) {
                resetValues(records);
                controller.getDataSession().commitChanges();
                controller.getDataSession().setDirty(true);
                controller.refreshEditableTable();
                return;
            }
            
            // First pass counts checked records of other games whose values fall inside an enabled
            // game's range, the second counts records of disabled games; either returns the label
            // of the first game that can no longer fit its depth, or an empty string.
            String gameName = findConflict(records, false);
            if(gameName.length()>0) {
                JOptionPane.showMessageDialog(frame,StringPool.decode(-32221) + gameName);
                return;
            }
            gameName = findConflict(records, true);
            if(gameName.length()>0) {
                JOptionPane.showMessageDialog(frame, StringPool.decode(-32182) +gameName);
                return;
            }
            
            
            Game game = null;        
            Record rec = null;
            int start = 0, end = 0, maxUsed = 0, maxTry = 0;
            Game gameItem = null; 
            int i = 0;
            // Values of checked records count as taken, so assignNumbers will not hand them out
            // again.
            Vector used = new Vector();
            for(i = 0; i < records.size(); i++) {
                rec = (Record)records.elementAt(i);
                if(rec.isChecked()) {
                    used.addElement(rec.getItemValue());
                }
            }
            // This local String shadows the int field, which is why the code below reads the field
            // as this.mode.
            String mode = controller.getDataSession().getStyle();
            Vector gs = controller.getDataSession().getRecordList(GlobalState.isActive());
            // In this style only the first game of the list is checked: both bounds must be
            // positive and the range must hold at least getDepth numbers, e.g. start 1 and end 8
            // give 8 places, so depth 9 is refused. start and end keep these bounds for
            // applyMethod; in other styles they stay 0.
            if(mode.equals(StringPool.decode(2126))) {
                gameItem = (Game)gs.elementAt(0);
                if(gameItem.isEnabled()) {
                    start = getStart(gameItem);
                    end = getEnd(gameItem);
                    int available = end - start + 1;
                    if(getEnd(gameItem) <= 0 || getStart(gameItem) <= 0) {
                        JOptionPane.showMessageDialog(frame, StringPool.decode(-32135));
                        
                        return;
                    }
                    if(available < gameItem.getDepth()) {
                        JOptionPane.showMessageDialog(frame, StringPool.decode(-32099));
                        
                        return;
                    }
                }
            }
            else {
                // prfx, sfx and gLbl are message fragments for the error dialogs below; the style
                // tested next swaps in other fragments.
                String prfx = "";
                String sfx = StringPool.decode(23934);
                String gLbl = StringPool.decode(4929);
                if(mode.equals(StringPool.decode(2030))) {
                    prfx = StringPool.decode(-32543);
                    sfx = StringPool.decode(-32068);
                    gLbl = StringPool.decode(310);
                }
                int j;
                // The game checks sit inside the record loop, so they run again for every record
                // with the same outcome; after them, the record's own game must have a non-empty
                // label B.
                for(i = 0; i < records.size(); i++) {
                    rec = (Record)records.elementAt(i);
                    for(j = 0; j < gs.size(); j++) {
                        gameItem = (Game)gs.elementAt(j);
                        
                        if(gameItem.isEnabled()) {
                            
                            if(getEnd(gameItem) <= 0 || getStart(gameItem) <= 0) {
                                JOptionPane.showMessageDialog(frame, StringPool.decode(-32060) + prfx + gameItem.getLabelB() + StringPool.decode(-32034));
                                
                                return;
                            }
                            if(getEnd(gameItem) -getStart(gameItem) + 1 < gameItem.getDepth()) {
                                JOptionPane.showMessageDialog(frame, StringPool.decode(-32060) + prfx + gameItem.getLabelB() + StringPool.decode(-32018));
                                
                                return;
                            }
                            int k;
                            // ranges of two enabled games must not overlap
                            for(k = 0; k < gs.size(); k++) {
                                if(j != k) {
                                    Game otherItem = (Game)gs.elementAt(k);
                                    
                                    // Two inclusive ranges [a,b] and [c,d] overlap when a <= d and
                                    // b >= c, e.g. 1–10 and 10–20 share 10, while 1–10 and 11–20
                                    // pass.
                                    if(otherItem.isEnabled() && getStart(gameItem) <= getEnd(otherItem) && getEnd(gameItem) >= getStart(otherItem)) {
                                        JOptionPane.showMessageDialog(frame, StringPool.decode(-32007) + sfx + StringPool.decode(3501) + gameItem.getLabelB() + StringPool.decode(29371) + otherItem.getLabelB() + StringPool.decode(8397));
                                        
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    if((controller.getDataSession().getGameOf(rec)).getLabelB().length() == 0) {
                        JOptionPane.showMessageDialog(frame, StringPool.decode(-31966)+rec.getLabel()+StringPool.decode(-31952)+gLbl+StringPool.decode(-31935));
                        
                        return;
                    }
                }
            }

            if(controller.getDataSession().isAutoAssign() && this.mode==0) {
                numberItems(records, controller.getDataSession().getRunIndex());
                
            }
            else if(this.mode==1) {
                applyMethod(records, used, gs, gameItem, start,end);
            }
            else {
                int j;               
                
                if(gs.size()>0) {
                    // Asked only when there are games; any answer other than the first option,
                    // including closing the dialog, ends the pass without committing.
                    Object[] options = { StringPool.decode(10968),StringPool.decode(5117)};
                    int n = JOptionPane.showOptionDialog(frame,
                    StringPool.decode(-31922),
                    StringPool.decode(-31865), JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.PLAIN_MESSAGE,
                    null, options, options[0]); 
                    if(n!=0) {
                        
                        return;
                    }
                    
                }
                
                // Cancelling the order choice returns; picking the second option numbers the
                // groups from the highest group index down.
                Object option = showChoice(new String[] {StringPool.decode(-31843), StringPool.decode(-31819)}, true);
                if(option==null)
                    return;
                boolean desc = (option.equals(StringPool.decode(-31819))); 
                for(j = 0; j < gs.size(); j++) {
                    gameItem = (Game)gs.elementAt(j);
                    // number of unchecked records per group index (index k holds group k+1)
                    int[] sizes = new int[100]; 
                    boolean gLocked = false;
                    if(!gameItem.isEnabled())
                        continue;                    
                    for(i = 0; i < records.size(); i++) {
                        rec = (Record)records.elementAt(i);         
                        if(!(controller.getDataSession().getGameOf(rec)).equals(gameItem))
                            continue;
                        if(!rec.isChecked()) {
                            // Only group indexes 1 to 100 are counted; an unchecked record with
                            // any other index adds to no slot.
                            for(int k = 0; k < sizes.length; k++) {
                                if(rec.getGroupIndex().intValue()==k+1) {
                                    ++sizes[k];
                                    break;
                                }
                                
                            }
                        }
                    }
                    // The scan starts at slot 1, so only groups 2 and up set gLocked; with none of
                    // them present the game is filled in one call limited to group 1.
                    for(int k = 1; k < sizes.length; k++) {
                        if(sizes[k]>0) {
                            gLocked = true;
                        }
                    }
                    start = getStart(gameItem);
                    end = getEnd(gameItem);
                    if(gLocked==false) {  
                        // assignNumbers takes an exclusive end, hence end+1; e.g. range 5..12
                        // becomes [5,13) with limit 8.
                        assignNumbers(records, gameItem, start, end+1, used, 1, end+1-start);
                        continue;
                    }                       
                    // Each group gets the next block of numbers: maxTry advances by how many
                    // numbers assignNumbers scanned. E.g. start 1, nothing used, group 3 with 2
                    // records and group 1 with 3: descending gives group 3 numbers 1–2 and group 1
                    // numbers 3–5, shuffled inside each block.
                    if(desc) {
                        int max = 0;
                        maxTry=start;
                        for(int k = sizes.length-1; k>=0; k--) {
                            if(sizes[k]>0) {
                                
                                max = assignNumbers(records, gameItem, maxTry, end+1, used, k+1, sizes[k]);
                                maxTry+=max;
                            }
                        }  
                    }
                    else {
                        int max = 0;
                        maxTry=start;
                        for(int k = 0; k<sizes.length; k++) {
                            if(sizes[k]>0) {
                                
                                max = assignNumbers(records, gameItem, maxTry, end+1, used, k+1, sizes[k]);
                                maxTry+=max;
                            }
                        }
                    }
                }
            }
            // completed is not set back to true here, so once a dialog has cleared it, the task
            // commits nothing.
            if(completed) {
                controller.getDataSession().commitChanges();
                controller.getDataSession().setDirty(true);
                
                controller.refreshEditableTable();
                
            }
        }
    }
    
   
    
    /**
     * Asks for a grouping method, then either changes the session's index (last two full-list
     * options) or groups the records with GroupBuilder and hands the groups to applyResult.
     */
    protected final void applyMethod(Vector records, Vector used, Vector gs, Game gameItem, int start, int end) {
        Object[] options = null;
        // The full list has seven options; optsShort keeps the first five, so the two index
        // options appear only with the full list.
        String[] opts = {
            StringPool.decode(-31756),
            StringPool.decode(-31737),
            StringPool.decode(-31719),
            StringPool.decode(-31705),
            StringPool.decode(-31683),
            StringPool.decode(-31663),
            StringPool.decode(-31639)};
        String[] optsShort = {
            StringPool.decode(-31756),
            StringPool.decode(-31737),
            StringPool.decode(-31719),
            StringPool.decode(-31705),
            StringPool.decode(-31683)};
        String[] optsSimple = {
            StringPool.decode(-31600),
            StringPool.decode(-31576)};
        
        String selection = null; 
        
        // Checks are in priority order: a single session gets the two simple options, then stage 0
        // or current index 0 gets the short list.
        if(controller.getDataSession().isSingle()) {
            opts = optsSimple;
        }
        else if(controller.getDataSession().getStage()==0)
            opts = optsShort;
        else if(controller.getDataSession().getCurrentIndex()==0) {
            opts = optsShort;
        }
        
        ResultDialog dialog = createDialog(StringPool.decode(-31794),StringPool.decode(-31553), opts[0],opts);
        selection = (String)dialog.getResult();
        
        
        boolean rndAssigned = false;
        Vector startAssign = new Vector();
        // A null result means the dialog was cancelled.
        if(selection==null) {
            completed=false;              
            return;
        }
        
        // If the current index is above 1, a spinner asks for a value up to currentIndex-1 and
        // stores it minus one, e.g. 3 gives startIdx 2; otherwise 0 is used. The last option also
        // renumbers through numberItems; the other only sets the selected index. Both commit here
        // and skip applyResult.
        if(selection.equals(StringPool.decode(-31663))||selection.equals(StringPool.decode(-31639))) {
            int startIdx = 0;
            if(controller.getDataSession().getCurrentIndex()>1) {
                JOptionPane pane = (JOptionPane)controller.createSpinnerDialog( controller.getDataSession().getCurrentIndex()-1, StringPool.decode(-31794), false).getContentPane();
                Object obj = pane.getValue();
                // A non-Integer spinner value, as from cancelling, aborts without committing.
                if(obj instanceof Integer) {
                    startIdx = ((Integer)obj).intValue()-1;
                    if(selection.equals(StringPool.decode(-31639))) {
                        controller.getDataSession().setStartIndex(new Integer(startIdx));
                        this.numberItems(records, startIdx);
                        rndAssigned = true;
                    }
                    else
                        controller.getDataSession().setSelectedIndex(startIdx);
                }
                else {
                    completed = false;
                    return;
                }
            }
            else {
                if(selection.equals(StringPool.decode(-31639))) {
                    controller.getDataSession().setStartIndex(new Integer(0));
                    this.numberItems(records, 0);
                    rndAssigned = true;
                }
                else
                    controller.getDataSession().setSelectedIndex(0);
            }
            controller.getDataSession().commitChanges();
            controller.getDataSession().setDirty(true);
            if(rndAssigned)
                controller.refreshMainTable();
            else
                controller.refreshEditableTable();
            
            return;
        }
        
        int i = 0;
        Record rec;
        // Checked flags of enabled-game records are cleared before grouping, so applyResult
        // decides afresh which records are checked.
        for(i = 0; i < records.size(); i++) {
            rec = (Record)records.elementAt(i);
            gameItem = controller.getDataSession().getGameOf(rec);
            if(gameItem.isEnabled()) {
                rec.setChecked(new Boolean(false));
            }
        }
        GroupBuilder gb = new GroupBuilder();
        int groupLimit = controller.getDataSession().getGroupLimit();
        Vector groups;
        
        // These four options map straight to a grouping code; the remaining three ask for
        // confirmation first.
        if(selection.equals(StringPool.decode(-31756))) {
            groups = gb.groupByPair(records, groupLimit, 19);
        }
        else if(selection.equals(StringPool.decode(-31737))) {
            groups = gb.groupByPair(records, groupLimit, 199);
        }
        else if(selection.equals(StringPool.decode(-31600))) {
            groups = gb.groupByPair(records, groupLimit, 21);
        }
        else if(selection.equals(StringPool.decode(-31576))) {
            groups = gb.groupByPair(records, groupLimit, 22);
        }
        else {
            int groupType; // the GroupBuilder field: year of birth, ranking place (seed), club
            if(selection.equals(StringPool.decode(-31719))) {
                groupType = 31;
            }
            else if(selection.equals(StringPool.decode(-31705))) {
                groupType = 16;
            }
            else if(selection.equals(StringPool.decode(-31683))) {
                groupType = 32;
            }
            else {
                
                return;
            }
            options = new Object[] { StringPool.decode(5109),StringPool.decode(5117)};
            // The default button is the second option, and any answer other than the first aborts
            // the pass.
            int n = JOptionPane.showOptionDialog(frame,
            StringPool.decode(-31525),
            StringPool.decode(-31794), JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE,
            null, options, options[1]); 
            if(n!=0) {
                completed = false;
                return;
            }
            groups = gb.groupByPair(records, groupLimit, groupType);
        }
        
        // The chosen option string is passed on, as applyResult uses it to decide the numbering
        // direction.
        applyResult(records,used,gs,gameItem,start,end,groups,selection);
        
    }
    
    /**
     * descend changes only the dialog title; the chosen string, or null on cancel, is returned as
     * is.
     */
    private Object showChoice(Object[] opts, boolean descend) {
        ResultDialog dialog = createDialog(descend?StringPool.decode(-31865):StringPool.decode(-31794),StringPool.decode(-31770), (String)opts[0],(String[])opts);
        return dialog.getResult();
    }
    
    
    /**
     * Numbers each grouped record from its game's range edge, then fills the remaining records of
     * every enabled game with random free numbers from the whole range.
     */
    protected final void applyResult(Vector records, Vector used, Vector gs, Game gameItem, int start, int end, Vector groups, Object option) {
        boolean descend = true; 
        // One option forces ascending and another keeps descending without asking; any other
        // option asks, and descending is kept unless the second choice is picked.
        if(option.equals(StringPool.decode(-31485))) {
            descend = false; 
        }
        else if(!option.equals(StringPool.decode(-31470))) {
            option = showChoice(new String[] {StringPool.decode(-31441),StringPool.decode(-31414)}, false);
            if(option==null) {
                completed = false;
                return;
            }
            descend = (!(option.equals(StringPool.decode(-31414))));
        }
        
        Vector group = null;        
        
        Game game = null;

        // number each group from the end (descending) or the start of its game's range
        for(int i = 0; i < groups.size(); i++) {
            group = (Vector)groups.elementAt(i);
            for(int j = 0; j < group.size(); j++) {
                Record rec2 = (Record)group.elementAt(j);
                game = controller.getDataSession().getGameOf(rec2);
                if(!game.isEnabled()) {
                    continue;
                }
                
                int start2 = getStart(game);
                int end2 = getEnd(game);
                int k = 0; // place of the record among those of its game in the group
                // Counts earlier records of the same game in this group; with descending order and
                // range 1..20, three such records get 20, 19 and 18, with ascending order 1, 2 and
                // 3. k starts again at 0 in every group.
                for(int m = 0; m < j; m++) if(controller.getDataSession().getGameOf((Record)group.elementAt(m)).equals(game)) ++k;
                
                if(descend) {
                    rec2.setItemValue(new Integer(end2-k));
                }
                else {
                    rec2.setItemValue(new Integer(start2+k));
                }
                // Marking the record checked puts its value into used and makes the fill step
                // below skip it.
                rec2.setChecked(new Boolean(true));
            }
            
        }

        used.removeAllElements();
        Record rec;
        for(int i = 0; i < records.size(); i++) {
            rec = (Record)records.elementAt(i);
            if(rec.isChecked()) {
                used.addElement(rec.getItemValue());
            }
        }

        for(int i = 0; i < gs.size(); i++) {
            game = (Game)gs.elementAt(i);
            if(game.isEnabled()) {
                int start2 = getStart(game);
                int end2 = getEnd(game);
                
                // grIdx 0 turns off the group filter, so every still unchecked record of the game
                // takes a free number from the full range.
                assignNumbers(records, game, start2, end2+1,used, 0, end2+1-start2);
            }
        }

        // All enabled-game records are unchecked again once numbering is done.
        for(int i = 0; i < records.size(); i++) {
            rec = (Record)records.elementAt(i);
            Game game2 = controller.getDataSession().getGameOf(rec);
            if(game2.isEnabled()) {
                rec.setChecked(new Boolean(false));
            }
        }
        
    }

    // Collects up to limit free numbers from [maxTry, end), hands them out at random to the
    // unchecked records of the game (and group, unless grIdx is 0); returns how many numbers were scanned.
    private int assignNumbers(Vector records, Game game, int maxTry, int end, Vector used, int grIdx, int limit) {
        Game rndGm = null; 
        Record rec = null; 
        int idx = 0; 
        Vector rndList= new Vector(); 
        int largest = 0; 
        // largest counts every number looked at, taken or free, until limit free ones are found or
        // end is reached; e.g. maxTry 1, end 11, used {2,3}, limit 3 scans 1 to 5, collects 1, 4
        // and 5, and returns 5.
        for(int m = maxTry; m < end; m++) { 
            ++largest; 
            if(!used.contains(new Integer(m))) {
                rndList.addElement(new Integer(m));
                if(rndList.size()==limit)
                    break;
            }
        }
        for(int m = 0; m < records.size(); m++) {
            rec = (Record)records.elementAt(m);
            
            if(!(controller.getDataSession().getGameOf(rec)).equals(game))
                continue; 
            if(rec.isChecked()) 
                continue;
            if(grIdx!=0) {
                if(rec.getGroupIndex().intValue()!=grIdx) {
                    continue;
                }
            }
            // A value in [0,1000) modulo the list size picks the index; the picked number is
            // removed, so no two records in this call get the same value.
            idx = (int)((Math.random()*1000)%rndList.size());
            int max = ((Integer)rndList.elementAt(idx)).intValue();
            rndList.removeElementAt(idx);
            rec.setItemValue(new Integer(max));
        }
        return largest;
    }

   
    
    /**
     * Warns once, at the first record of an enabled game that has a non-zero value and either
     * non-empty text 0 or a remark; the first option returns true, anything else false, and with
     * no such record it returns true without asking.
     */
    private boolean confirmOverwrite (Vector records) {
        Record rec = null; 
        Game game = null; 
        for(int i = 0; i < records.size(); i++) {
            rec = (Record)records.elementAt(i);
            game = controller.getDataSession().getGameOf(rec);
            if(!game.isEnabled())
                continue;
            if(rec.getItemValue().intValue()!=0&&(rec.getText(0).length()>0||rec.getRemark().length()>0)) {
                Object[] options = { StringPool.decode(10968),StringPool.decode(5117)};
                int n = JOptionPane.showOptionDialog(frame,
                StringPool.decode(-31294),
                StringPool.decode(-31204), JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.WARNING_MESSAGE,
                null, options, options[1]); 
                if(n==0) { 
                    return true;
                }
                else {
                    
                    return false;
                }
            }
        }
        return true;
    }
    
    private void resetValues(Vector records) {
        Record rec = null; 
        Game game = null; 
        for(int i = 0; i < records.size(); i++) {
            rec = (Record)records.elementAt(i);
            game = controller.getDataSession().getGameOf(rec);
            if(!game.isEnabled())
                continue;
            // Checked records keep their values; only unchecked ones are set to 0.
            if(!rec.isChecked()) {
                rec.setItemValue(new Integer(0));
            }
        }
    }

    /**
     * Returns an empty string for the style that has a single game range. For each enabled game,
     * matching records are counted; a game conflicts when there is at least one and depth plus
     * count exceeds the range size, e.g. range 1..10 with depth 8 and 3 records gives 11 > 10.
     */
    private String findConflict(Vector records, boolean disabled) {
        if(controller.getDataSession().getStyle().equals(StringPool.decode(2126)))
            return new String();
        Vector gs = controller.getDataSession().getRecordList(GlobalState.isActive());
        
        Game gameItem = null; 
        Record rec = null; 
        Game game = null; 
        int i = 0, count = 0;
        for(i = 0; i < gs.size(); i++) {
            gameItem = (Game)gs.elementAt(i);
            
            if(!gameItem.isEnabled())
                continue;
            count = 0;
            for(int j = 0; j < records.size(); j++) {
                rec = (Record)records.elementAt(j);
                game = controller.getDataSession().getGameOf(rec);
                if (rec.getItemValue().intValue()!=0) {
                    if(!disabled) {
                        if (rec.isChecked()) {
                            if (!game.equals(gameItem)) {
                                if(rec.getItemValue().intValue()>=getStart(gameItem)&&rec.getItemValue().intValue()<=getEnd(gameItem)) {
                                    ++count;
                                }             
                            }
                        }
                    }
                    
                    else {
                        if (!game.isEnabled()&&!game.equals(gameItem)) {
                            if (rec.getItemValue().intValue()>=getStart(gameItem)&&rec.getItemValue().intValue()<=getEnd(gameItem)) {
                                ++count;
                            }             
                        }
                    } 
                }
            }
            
            if((count>0)&&gameItem.getDepth()+count>getEnd(gameItem)-getStart(gameItem)+1) {
                
                return gameItem.getLabelB();
            }
        }
        
        return new String();
    }
    
    
    /**
     * Asks to confirm numbering for runIndex+1, groups the records with a code chosen by session
     * kind, then turns each record's extended or base value into a number inside its game's range.
     */
    private void numberItems(Vector records, int runIndex) {
        Object[] options = null;
        int i = 0;
        options = new Object[] { StringPool.decode(10968),StringPool.decode(5117)};
        int n = JOptionPane.showOptionDialog(frame,
        StringPool.decode(-31388)+(runIndex+1)+StringPool.decode(-31336),
        StringPool.decode(-31316), JOptionPane.OK_CANCEL_OPTION,
        JOptionPane.PLAIN_MESSAGE,
        null, options, options[0]); 
        // Any answer other than the first option clears completed and leaves values untouched.
        if(n!=0) {
            
            completed = false;
            return;
        }
        
        
        GroupBuilder gb = new GroupBuilder();
        int groupLimit = controller.getDataSession().getGroupLimit();
        if(controller.getDataSession().isExtended()) {
            Vector groups = gb.groupByPair(records, groupLimit, 1616);
            controller.getDataSession().applyGrouping(groups, 7, "",0);
        }
        else if (controller.getDataSession().isBasic()||controller.getDataSession().isAlternate()) {
            Vector groups = gb.groupByPair(records, groupLimit, 15);
            controller.getDataSession().applyGrouping(groups, 1, "", 0);
        }
        else {
            Vector groups = gb.groupByPair(records, groupLimit, 11);
            controller.getDataSession().applyGrouping(groups, 1, "", 0);
        }
        
        int grpIdx = 0;
        Record rec = null;
        for(i=0; i<records.size(); i++) {
            rec = (Record)records.elementAt(i);
            
            int value = 0;
            if(controller.getDataSession().isExtended())
                value = rec.getExtendedValue();
            else
                value = rec.getBaseValue();                
            // A value v becomes the v-th number of the range, e.g. start 101 and value 3 give 103.
            // A zero value sets 0 whatever the game; a non-zero value in a disabled game keeps the
            // record's old number.
            if(value!=0) {
                Game game = controller.getDataSession().getGameOf(rec);
                if(!game.isEnabled())
                    continue;
                
                int begin = getStart(game);
                rec.setItemValue(new Integer(begin+value-1));
            }
            else {
                
                rec.setItemValue(new Integer(0));
            }
        }
        
    }
    
    /**
     * A game's range runs from getM to getN, both inclusive, in every check and assignment of this
     * class.
     */
    protected final int getStart(Game game) {
        return game.getM();
    }
    
    
    protected final int getEnd(Game game) {
        return game.getN();
    }
    
    /**
     * The frame is cast to MainFrame, so the task must be built with one; OK closes through this
     * package's DialogCloseListener, which also gets the task, while Cancel uses the app.dialog
     * one.
     */
    protected final ResultDialog createDialog(String title, String message, String label, String[] options) {
        ResultDialog dialog = new ResultDialog((MainFrame)this.frame,title, message, label, options);
        dialog.addOkListener(new DialogCloseListener(this, dialog));
        dialog.addCancelListener(new app.dialog.DialogCloseListener(dialog));
        ((MainFrame)this.frame).centerWindow(dialog);
        return dialog;
    }
    
}
