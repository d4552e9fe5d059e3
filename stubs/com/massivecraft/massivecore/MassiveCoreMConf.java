// Stand-in for MassiveCore's settings: the switch of its per-recipient chat event.
package com.massivecraft.massivecore;

public class MassiveCoreMConf
{
    private static final MassiveCoreMConf instance = new MassiveCoreMConf();

    public boolean recipientChatEventEnabled = true;

    public static MassiveCoreMConf get()
    {
        return instance;
    }
}
