/*
 * Screen contract for topic search results: an empty-result state, a list of topics, and a subject
 * tint color.
 */
package app.topics.actions;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ui.base.BaseScreenView;
import ru.ixviza.androidapp.model.domain.learning.Topic;

public interface TopicsSearchView extends BaseScreenView {
    void showTopicsNotFound();
    void showTopicsList(@NotNull List<Topic> topic);
    void setSubjectTintColor(int tintColor);
}
