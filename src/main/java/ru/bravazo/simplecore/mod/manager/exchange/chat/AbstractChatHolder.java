/*
 * Stores the chat messages of one exchange, plus a changed flag that marks when the list differs
 * from what was last sent. addMessage and setMessages change the list while holding its lock and
 * then raise the flag. Subclasses on each side read the flag to decide when to send.
 */
package ru.bravazo.simplecore.mod.manager.exchange.chat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.bravazo.simplecore.mod.manager.exchange.AbstractExchange;
import ru.bravazo.simplecore.mod.manager.exchange.chat.message.ChatMessage;

public abstract class AbstractChatHolder<E extends AbstractExchange<?, ?>> {
    protected final E exchange;
    protected final List<ChatMessage> messages = new ArrayList<>();
    /**
     * volatile, so a flag set on one thread is seen by a thread that reads it later;
     * ChatHolderCommon clears it after sending.
     */
    protected volatile boolean changed = false;

    public boolean isChanged() {
        return this.changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public E getExchange() {
        return this.exchange;
    }

    public AbstractChatHolder(E exchange) {
        this.exchange = exchange;
    }

    public void addMessage(ChatMessage message) {
        synchronized (this.messages) {
            this.messages.add(message);
        }
        this.changed = true;
    }

    public List<ChatMessage> getMessages() {
        synchronized (this.messages) {
            return this.messages;
        }
    }

    /**
     * Clears and refills under one lock, so any code that takes the same lock never sees a
     * half-copied list.
     */
    public void setMessages(Collection<ChatMessage> messages) {
        synchronized (this.messages) {
            this.messages.clear();
            this.messages.addAll(messages);
        }
        this.changed = true;
    }
}
