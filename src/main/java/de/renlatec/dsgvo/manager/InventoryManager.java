/*
 * Builds and opens a nine-slot consent inventory with no holder. It first fills every slot with
 * unnamed gray panes, then puts the green accept dye in slot 3 and the red decline dye in slot 5.
 * ClickListener identifies the view by its title and each choice by dye material.
 */
package de.renlatec.dsgvo.manager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryManager {

    public static void openDSGVOInventory(Player player) {
        // This title must match the string ClickListener compares against.
        Inventory inventory = Bukkit.createInventory(null, 9, "§8\u00BB §9DSGVO");
        for (int i = 0; i < inventory.getSize(); i++){
            inventory.setItem(i, new ItemBuilder(Material.GRAY_STAINED_GLASS_PANE).setNoName().build());
        }
        // Runs after the fill loop so the dyes overwrite the panes in slots 3 and 5.
        inventory.setItem(3, new ItemBuilder(Material.GREEN_DYE).setDisplayName("§8\u00BB §aAktzeptieren").build());
        inventory.setItem(5, new ItemBuilder(Material.RED_DYE).setDisplayName("§8\u00BB §cAblehnen").build());
        player.openInventory(inventory);
    }

}
