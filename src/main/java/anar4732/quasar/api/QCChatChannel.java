/*
 * Describes a chat channel by display name and the command used to send to it; canClosed() sets
 * the closable flag and returns the channel for chaining.
 */
package anar4732.quasar.api;

import java.io.Serializable;

public class QCChatChannel implements Serializable {
    public String displayName;
    public String sendCommand;
    public boolean canClosed = false;
    /**
     * Transient, so neither Java serialization nor Gson's default field handling carries this
     * flag.
     */
    public transient boolean unseenMessages = false;

    public QCChatChannel() {

    }

    public QCChatChannel(String displayName, String sendCommand) {
        this.displayName = displayName;
        this.sendCommand = sendCommand;
    }

    public QCChatChannel(String displayName, String sendCommand, boolean canClosed) {
        this(displayName, sendCommand);
        this.canClosed = canClosed;
    }

    public QCChatChannel canClosed() {
        this.canClosed = true;
        return this;
    }
}
