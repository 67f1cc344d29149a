/*
 * Builds the plugin's three commands into a list and registers each one with the server as soon as
 * it is constructed.
 */
package net.jalnodex.commands;

import java.util.ArrayList;
import java.util.List;

public class CommandManager {

    private List<AbstractCommand> abstractCommandList;
    public CommandManager(){
        abstractCommandList = new ArrayList<>();

        abstractCommandList.add(new StatsCommand());
        abstractCommandList.add(new KitCommand());
        abstractCommandList.add(new KitAdminCommand());

        // Must run after every command has been added, since init registers only what the list
        // holds.
        init();
    }

    private void init(){
        abstractCommandList.forEach(AbstractCommand::register);
    }

}
