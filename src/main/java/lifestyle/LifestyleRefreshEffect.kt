package lifestyle
