// Stand-in for MassiveCore's per-recipient chat event: one recipient's copy of a chat message.
package com.massivecraft.massivecore.event;

import org.bukkit.command.CommandSender;

public class EventMassiveCorePlayerToRecipientChat
{
    private final CommandSender recipient;
    private String message;

    public EventMassiveCorePlayerToRecipientChat(CommandSender recipient, String message)
    {
        this.recipient = recipient;
        this.message = message;
    }
    public CommandSender getRecipient()
    {
        return recipient;
    }
    public String getMessage()
    {
        return message;
    }
    public void setMessage(String message)
    {
        this.message = message;
    }
}
