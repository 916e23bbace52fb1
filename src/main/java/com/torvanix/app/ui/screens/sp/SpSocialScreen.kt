package com.torvanix.app.ui.screens.sp

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.viewmodels.portal.SocialViewModel
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/** sp_social: the tenant's posts and a form to publish one, with a photo, now or at a set time. */
@Composable
fun SocialScreen(nav: NavHostController, vm: SocialViewModel = hiltViewModel()) {
    val posts by vm.posts.collectAsState()
    val content = remember { mutableStateOf("") }
    val platforms = remember { mutableStateOf("") }
    val template = remember { mutableStateOf("") }
    val photo = remember { mutableStateOf("") }
    val schedule = remember { mutableStateOf("") }
    var consent by remember { mutableStateOf(false) }
    SpPage("Social") {
        SectionLabel("New post")
        SpField("Post text", content)
        SpField("Platforms (comma separated)", platforms)
        SpField("Template", template)
        SpField("Photo path", photo)
        SpField("Schedule for (yyyy-MM-dd HH:mm, blank = now)", schedule)
        // A time that doesn't parse keeps Publish off rather than posting now.
        val scheduledAt = schedule.orNull()?.let {
            runCatching { LocalDateTime.parse(it.replace(' ', 'T')).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() }.getOrNull()
        }
        Row(Modifier.toggleable(value = consent, onValueChange = { consent = it }), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = consent, onCheckedChange = null)
            Text("Customer consent")
        }
        Button(onClick = {
            val list = platforms.value.split(',').map { it.trim() }.filter { it.isNotEmpty() }
            vm.publish(content.value.trim(), list, photo.orNull(), template.orNull(), consent, scheduledAt)
            listOf(content, platforms, template, photo, schedule).forEach { it.value = "" }
            consent = false
        }, enabled = schedule.orNull() == null || scheduledAt != null) { Text("Publish") }
        SectionLabel("Posts (${posts.size})")
        posts.forEach { p ->
            val names = runCatching { Gson().fromJson(p.platforms_json, Array<String>::class.java).joinToString(", ") }
            val at = p.scheduled_date?.let { "for ${LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault())}" }
            SpRow(p.content, listOfNotNull(names.getOrDefault(p.platforms_json), at).joinToString(" · "), p.status)
        }
    }
}
